/*
 * Static entry points that let an Android app share text or pictures to three social platforms
 * through a relay server, and sign users in to them. Each call reads the app key from manifest
 * meta-data and resolves the platform uid, first from the "SNS" shared preferences and otherwise
 * from the server's authinfo endpoint using the device id. updateStatus and uploadImage post
 * directly and map the server reply to a ShareStatus. The login and share methods only fill the
 * static ShareSession fields and hand off to ShareHttp, which reports back through the static
 * listener and callback. All of this state is static, so each call overwrites the previous call's
 * settings.
 */
package com.umeng.api.sns;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.umeng.api.util.ContentType;
import com.umeng.api.util.ShareConfig;
import com.umeng.api.util.ShareSession;
import com.umeng.api.util.ShareUtils;
import com.umeng.api.util.ShareHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟分享管理类
 */
public final class SnsManager {
	
	/**
	 * Holds the listener from the most recent login; each loginRenr, loginSina or loginTenc call
	 * replaces it, so only the latest caller can be notified.
	 */
	public static AuthListener listener = null;
	
	/**
	 * Holds the callback from the most recent share call; every shareText or sharePicture method
	 * replaces it.
	 */
	public static SnsCallback callback = null;
	
	/**
	 * Name of the manifest meta-data entry holding the app key, read through getMetaData.
	 */
	private static String appKeyName = "UMENG_APPKEY";
	
	/**
	 * 更新微博状态
	 * @param context 应用程序上下文
	 * @param platform com.umeng.api.sns.Platform.RENR(人人)\com.umeng.api.sns.Platform.TENC(腾讯)\com.umeng.api.sns.Platform.SINA(新浪)
	 * @param message 要更新的文本信息
	 * @return com.umeng.api.sns.ShareStatus 返回更新微博的状态，其中ShareStatus.UPDATED表示更新成功，ShareStatus.NETWORK_UNAVAILABLE为网络不可用，ShareStatus.SEND_TIME_EXTENDS_LIMIT为发送次数超过限制，ShareStatus.REPEATED为重复更新微博内容
	 */
	public static ShareStatus updateStatus(Context context, Platform platform, String message){
		
		// The platform and context are stored globally before the uid lookup, so ShareHttp code
		// running during this call sees the current target.
		ShareSession.platform = platform;
		ShareConfig.context = context;
		// This may block on a network request when no uid is stored locally; see getOrFetchUid.
		String uid = getOrFetchUid(context, platform);
		String key =getMetaString(context, appKeyName);
		String result = null;
		
		if(platform == Platform.RENR){
			result = ShareHttp.postContent("http://sns.whalecloud.com/renr/update?uid="+uid,  message, key , "renr");
		}else if(platform == Platform.SINA){
			result = ShareHttp.postContent("http://sns.whalecloud.com/sina/update?uid="+uid,  message, key , "sina");
		}else if(platform == Platform.TENC){
			result = ShareHttp.postContent("http://sns.whalecloud.com/tenc/update?uid="+uid,  message, key , "tenc");
		}
		// The reply is compared case-insensitively: "updated" or "1" gives UPDATED, while
		// "repeated", "to_large" and "extends_limit" give their own statuses. Any other text maps
		// to NETWORK_UNAVAILABLE.
		return ShareUtils.parseStatus(result);	
	}
	
	/**
	 * 上传图片并更新微博状态
	 * @param context 应用程序上下文
	 * @param platform com.umeng.api.sns.Platform.RENR(人人)\com.umeng.api.sns.Platform.TENC(腾讯)\com.umeng.api.sns.Platform.SINA(新浪)
	 * @param message 要更新的文本信息
	 * @param picture 要上传的图片的字节数组
	 * @return com.umeng.api.sns.ShareStatus 返回更新微博的状态，其中ShareStatus.UPDATED表示更新成功，ShareStatus.NETWORK_UNAVAILABLE为网络不可用，ShareStatus.SEND_TIME_EXTENDS_LIMIT为发送次数超过限制，ShareStatus.REPEATED为重复更新微博内容，ShareStatus.FILE_TO_LARGE 文件超过大小限制
	 */
	public static ShareStatus uploadImage(Context context, Platform platform, String message, byte[] picture){
		
		ShareSession.platform = platform;
		ShareConfig.context = context;
		String key = getMetaString(context, appKeyName);
		String uid = getOrFetchUid(context, platform);
		String result = null;
		
		if(platform == Platform.RENR){
			result = ShareHttp.postImage("http://sns.whalecloud.com/renr/upload?uid="+uid,  message, picture, key , "renr");	
		}else if(platform == Platform.SINA){
			result = ShareHttp.postImage("http://sns.whalecloud.com/sina/upload?uid="+uid,  message, picture, key , "sina");	
		} else if(platform == Platform.TENC){
			result = ShareHttp.postImage("http://sns.whalecloud.com/tenc/upload?uid="+uid,  message, picture, key , "tenc");	
		}
		// The reply is mapped the same way as in updateStatus, so FILE_TO_LARGE arises only from a
		// "to_large" reply.
		return ShareUtils.parseStatus(result);	
	}
	
	/**
	 * 从服务器获取第三方平台的昵称并保存到本地
	 * @param context 应用程序上下文
	 * @param platform 第三方平台
	 * @return 昵称，解析失败时返回已取得的内容
	 */
	public static String fetchNickname(Context context, Platform platform){
		
		String uid = getOrFetchUid(context, platform);
		String info = "";
		String result;
		
		// The default branch serves TENC, and RENR uses an info path instead of getinfo.
		switch(platform){
		case SINA:
			info = "http://sns.whalecloud.com/sina/getinfo?";
			break;
		case RENR:
			info = "http://sns.whalecloud.com/renr/info?";
			break;
		default:
			info = "http://sns.whalecloud.com/tenc/getinfo?";
			break;
		}
		// For example, a SINA uid of 42 yields the getinfo URL followed by uid=42&appkey= and then
		// the manifest key.
		String url = info + "uid=" + uid + "&appkey=" + getMetaString(context, appKeyName);
		
		result = ShareHttp.httpGet(url);
		
		try {
			//解析返回的json
			JSONObject json = new JSONObject(result);
			// The reply wraps the profile as a JSON string under "data", so that string is parsed
			// a second time.
			result = json.optString("data");
			json = new JSONObject(result);
			
			SharedPreferences preferences = context.getSharedPreferences("SNS", Context.MODE_PRIVATE);
			// SINA and TENC expose the nickname as "nick" and RENR as "name"; each is saved under
			// its own platform_nick key.
			switch(platform){
			case SINA:
				result = json.optString("nick");
				preferences.edit().putString("sina_nick", result).commit();
				break;
			case RENR:
				result = json.optString("name");
				preferences.edit().putString("renr_nick", result).commit();
				break;
			default:
				result = json.optString("nick");
				preferences.edit().putString("tenc_nick", result).commit();
				break;
			}
			
		} catch (JSONException e) {
			// After a parse failure, result keeps its last value: the raw reply if the outer parse
			// failed, or the data string if the inner one did.
			e.printStackTrace();
		}
		
		return result;
	}
	
	//UMENG_APPKEY
	private static String getMetaString(Context context, String key){
		// The cast expects the meta-data value to be a String; an absent entry gives null.
		return (String)getMetaData(context, key);
	}
	
	/**
	 * 初始化Session
	 * @param context android应用上下文
	 */
	private static void initRenrSession(Context context){
		
		ShareSession.appKey = getMetaString(context, appKeyName);
		ShareSession.sessionExtra = "";
		ShareConfig.context = context;
		ShareSession.deviceId = getDeviceId(context);

		SharedPreferences preferences = context.getSharedPreferences("SNS", Context.MODE_PRIVATE);
		// Without a stored uid, the nickname is set to a placeholder before the share flow starts.
		if(preferences.getString("renr_uid", null) == null){
			preferences.edit().putString("renr_nick", "尚未绑定").commit();
		}

		// This runs last, after the share methods have filled text, picture, content type and
		// sent, so the update flow starts with the session already filled in.
		ShareHttp.startUpdateStatus(context);
	}
 
	public static void loginRenr(Context context, AuthListener listener){

		SnsManager.listener = listener;
		ShareSession.deviceId = getDeviceId(context);
		ShareSession.appKey = getMetaString(context, appKeyName);
		ShareSession.platform = Platform.RENR;
		// OAuth starts only after the listener, device id, app key and platform are in place;
		// unlike loginTenc, this does not set ShareConfig.context.
		ShareHttp.startOauth(context);
	}
	
	public static void shareTextRenr(Context context, String text, SnsCallback callback){
		ShareSession.platform = Platform.RENR;
		// ShareSession.picture is not cleared here, so it may still hold the bytes from an earlier
		// picture share, while contentType is set to TEXT.
		ShareSession.text = text;
		ShareSession.contentType = ContentType.TEXT;
		ShareSession.sent = false;
		SnsManager.callback = callback;
		initRenrSession(context);
	}
	
	public static void sharePictureRenr(Context context, byte[] picture, String text, SnsCallback callback){
		ShareSession.platform = Platform.RENR;
		ShareSession.text = text;
		ShareSession.picture = picture;
		ShareSession.contentType = ContentType.PICTURE;
		ShareSession.sent = false;
		SnsManager.callback = callback;
		initRenrSession(context);
	}
	
	/**
	 * 获取应用程序中的AndroidManifest.xml中包含的数据
	 * @param context android应用上下文
	 * @param key AndroidManifest.xml中包含的数据中相应等字段（友盟APPKEY的key为UMENG_APPKEY）
	 * @return Object AndroidManifest.xml中包含的数据
	 */
	private static Object getMetaData(Context context, String key){
		ApplicationInfo info = null;
		Object result;
		
		try {
			info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key yields null rather than an exception.
			result = info.metaData.get(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// When the package lookup fails, this text is returned in place of the key, so
			// getMetaString callers pass it on as the app key.
			result = "Appkey not found";
		}
		return result;
	}
	
	/**
	 * 初始化Session
	 * @param context android应用上下文
	 */
	private static void initSinaSession(Context context){
		
		ShareSession.appKey = getMetaString(context, appKeyName);
		ShareSession.sessionExtra = "";
		ShareConfig.context = context;
		ShareSession.deviceId = getDeviceId(context);

		SharedPreferences preferences = context.getSharedPreferences("SNS", Context.MODE_PRIVATE);
		if(preferences.getString("sina_uid", null) == null){
			preferences.edit().putString("sina_nick", "尚未绑定").commit();
		}
		ShareHttp.startUpdateStatus(context);
	}
	
	public static void loginSina(Context context, AuthListener listener){
		SnsManager.listener = listener;
		ShareSession.deviceId = getDeviceId(context);
		ShareSession.appKey = getMetaString(context, appKeyName);
		ShareSession.platform = Platform.SINA;
		ShareHttp.startOauth(context);
	}
	
	public static void shareTextSina(Context context, String text, SnsCallback callback){
		ShareSession.platform = Platform.SINA;
		ShareSession.text = text;
		ShareSession.contentType = ContentType.TEXT;
		ShareSession.sent = false;
		SnsManager.callback = callback;
		initSinaSession(context);
	}
	
	public static void sharePictureSina(Context context, byte[] picture, String text, SnsCallback callback){
		ShareSession.platform = Platform.SINA;
		ShareSession.text = text;
		ShareSession.picture = picture;
		ShareSession.contentType = ContentType.PICTURE;
		ShareSession.sent = false;
		SnsManager.callback = callback;
		initSinaSession(context);
	}
	
	/**
	 * 能取得第三方平台的uid则为true，否则为false
	 * @param context 应用程序上下文
	 * @param platform com.umeng.api.sns.Platform.RENR(人人)\com.umeng.api.sns.Platform.TENC(腾讯)\com.umeng.api.sns.Platform.SINA(新浪)
	 * @return 是否已授权
	 */
	public static boolean isAuthorized(Context context, Platform platform){
		// Because getOrFetchUid may query the server, this check can block on the network, and it
		// succeeds whenever the server returns any non-empty text.
		String uid = getOrFetchUid(context, platform);
		if(uid!=null&&!uid.equals(""))
		return true;
		else
			return false;
		
	}
	
	/**
	 * 获得sina或者tenc或者renr中的uid。本地没有就从友盟服务器取
	 * @param context 应用程序上下文
	 * @param platform com.umeng.api.sns.Platform.RENR(人人)\com.umeng.api.sns.Platform.TENC(腾讯)\com.umeng.api.sns.Platform.SINA(新浪)
	 * @return uid
	 */
	private static String getOrFetchUid(Context context, Platform platform){
		
		String uid = null;
		// This starts empty, so a platform that matches no branch returns "" rather than null.
		String result = "";
		String imei = getDeviceId(context);
		String appKey = getMetaString(context, appKeyName);
		
		SharedPreferences preferences = context.getSharedPreferences("SNS", Context.MODE_PRIVATE);
		if(platform == Platform.SINA){
			// Stored uids live in the "SNS" preferences under sina_uid, tenc_uid and renr_uid.
			uid = preferences.getString("sina_uid", null);
		}else if(platform == Platform.TENC){
			uid = preferences.getString("tenc_uid", null);
		}else if(platform == Platform.RENR){
			uid = preferences.getString("renr_uid", null);
		}

		if(uid == null){
			if(platform == Platform.RENR){
				// The fetched value is returned as it is and is not written to preferences in this
				// method, so each call made without a stored uid repeats the request.
				result =  ShareHttp.request(imei, appKey, "", "http://sns.whalecloud.com/renr/authinfo", Platform.RENR);
			}else if(platform == Platform.SINA){
				result = ShareHttp.request(imei, appKey, "", "http://sns.whalecloud.com/sina/authinfo", Platform.SINA);
			}else if(platform == Platform.TENC){
				result = ShareHttp.request(imei, appKey, "", "http://sns.whalecloud.com/tenc/authinfo", Platform.TENC);
			}
		}else{
			result = uid;
		}
		return result;
	}
	
	/**
	 * 初始化Session
	 * @param context android应用上下文
	 */
	private static void initTencSession(Context context){
		ShareSession.appKey = getMetaString(context, appKeyName);
		ShareSession.sessionExtra = "";
		ShareConfig.context = context;
		ShareSession.deviceId = getDeviceId(context);

		SharedPreferences preferences = context.getSharedPreferences("SNS", Context.MODE_PRIVATE);
		if(preferences.getString("tenc_uid", null) == null){
			preferences.edit().putString("tenc_nick", "尚未绑定").commit();
		}
		ShareHttp.startUpdateStatus(context);
	}
	
	public static void loginTenc(Context context, AuthListener listener){
		SnsManager.listener = listener;
		ShareSession.deviceId = getDeviceId(context);
		ShareSession.appKey = getMetaString(context, appKeyName);
		ShareSession.platform = Platform.TENC;
		// Of the three login methods, only this one sets ShareConfig.context before OAuth.
		ShareConfig.context = context;
		ShareHttp.startOauth(context);
	}
	
	public static void shareTextTenc(Context context, String text, SnsCallback callback){
		ShareSession.platform = Platform.TENC;
		ShareSession.text = text;
		ShareSession.contentType = ContentType.TEXT;
		ShareSession.sent = false;
		SnsManager.callback = callback;
		initTencSession(context);
	}
	
	public static void sharePictureTenc(Context context, byte[] picture, String text, SnsCallback callback){
		ShareSession.platform = Platform.TENC;
		ShareSession.text = text;
		ShareSession.picture = picture;
		ShareSession.contentType = ContentType.PICTURE;
		ShareSession.sent = false;
		SnsManager.callback = callback;
		initTencSession(context);
	}
	
	/**
	 * 获取客户端的设备id。使用getSystemService之前需要在AndroidManifest.xml文件中添加<uses-permission android:name="android.permission.READ_PHONE_STATE"></uses-permission>
	 * @param context android应用上下文
	 * @return 设备id
	 */
	private static String getDeviceId(Context context){
		// The returned id is sent as imei to the authinfo endpoints and stored as
		// ShareSession.deviceId by the session and login methods.
		return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}
}
