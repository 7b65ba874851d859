// Stands in for the Umeng share SDK's session state: what SnsManager hands to its sign-in and compose screens
// (the context goes to ShareConfig.context).
package com.umeng.api.util;

import com.umeng.api.sns.Platform;

public final class ShareSession {
	public static Platform platform;
	public static String appKey;
	public static String sessionExtra;
	public static String deviceId;
	public static String text;
	public static byte[] picture;
	public static ContentType contentType;
	public static boolean sent;
}
