// Stands in for the Umeng share SDK's content kind of a share (text only, or text with a picture).
package com.umeng.api.util;

public enum ContentType {
	TEXT, PICTURE
}
