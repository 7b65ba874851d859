// Stands in for the Umeng share SDK's session state: what SnsManager hands to its sign-in and compose screens.
package com.umeng.api.util;

import android.content.Context;

import com.umeng.api.sns.Platform;

public final class ShareSession {
	public static Platform platform;
	public static Context context;
	public static String appKey;
	public static String sessionExtra;
	public static String deviceId;
	public static String text;
	public static byte[] picture;
	public static ContentType contentType;
	public static boolean sent;
}
