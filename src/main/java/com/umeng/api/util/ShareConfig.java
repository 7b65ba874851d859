/*
 * Holds process-wide static settings for the package; ShareHttp and RenrAuthListener read context
 * from here, so it must be set before they run.
 */
package com.umeng.api.util;

import android.content.Context;

import com.umeng.api.sns.Platform;

public final class ShareConfig {

    public static Context context;
    public static String appKey;
    public static String appSecret;
    public static ShareType shareType = ShareType.UNKNOW;
    public static Platform platform;
    public static byte[] imageData;
    public static String token = "";
    public static boolean enabled = false;
    public static String fakeKey = "fake_key";
    

}
