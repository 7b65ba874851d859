// Stands in for the Umeng share SDK's share kind kept in ShareConfig.
package com.umeng.api.util;

public enum ShareType {
	UNKNOW
}
