/*
 * Reads the app id and server base URL from string resources looked up by name, and passes the app
 * id to the GlobalUtil singleton. It records the callback Activity's package and class when the
 * context is an Activity, then writes these values, the client version and the service class name
 * into the shared preferences file. startService and stopService both target the class
 * NotificationService in this class's own package. The service is started only while the
 * notification-enabled preference is true, and that preference defaults to true.
 */
package com.zalnelix.phone.android.pull.service.zhufu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalnelix.phone.android.pull.common.NotificationSettingsActivity;
import com.zalnelix.phone.android.pull.util.Constants;
import com.zalnelix.phone.android.pull.util.GlobalUtil;
import com.zalnelix.phone.android.pull.util.LogUtil;

/**
 *
 * 用于启动PULLClient的招符服务类。  
 */
public final class ServiceManager {
	private static final String LOGTAG = LogUtil.makeLogTag(ServiceManager.class);

	/**
	 * Kept so that startService and stopService can send their Intents after construction.
	 */
	private Context context = null;
	private SharedPreferences sharedPrefs = null;

	// Callback Info
	private String appId = null;
	// Activity类才能重设callbackActivityPackageName和callbackActivityClassName
	private String callbackActivityPackageName = null;
	/**
	 * Both names stay null when the context is not an Activity, and the nulls are still written to
	 * preferences.
	 */
	private String callbackActivityClassName = null;
	
	private String baseUrl = null;;

	/**
	 * 构造函数.
	 * 
	 * @param context
	 */
	public ServiceManager(Context context) {
		this.context = context;
		
		// 以下为使用GlobalUtil设置应用相关参数
		this.appId = this.context.getString(GlobalUtil.getInstance().getResid(
				this.context, "string", "Pull_app_id"));
		// Other code can then read the same id back through GlobalUtil.getInstance().getAppId().
		GlobalUtil.getInstance().setAppId(this.appId);
		
		if (this.context instanceof Activity) {
			// @@ 此处如果不能获取CallBack类的packageName和ClassName，返回空。
			Log.i(LOGTAG, "Callback Activity...");
			Activity callbackActivity = (Activity) this.context;
			this.callbackActivityPackageName = callbackActivity.getPackageName();
			this.callbackActivityClassName = callbackActivity.getClass()
					.getName();
		}
		
		// 推送的基本地址
		this.baseUrl = this.context.getString(GlobalUtil.getInstance().getResid(
				this.context, "string", "Pull_server_base_url"));
		Log.i(LOGTAG,"baseUrl="+baseUrl);
		

		// 创建Preferences
		sharedPrefs = this.context.getSharedPreferences(
				Constants.SHARED_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// Each commit writes the file synchronously before returning, so values are on disk before
		// the service is started.
		SharedPreferences.Editor editor = sharedPrefs.edit();
		
		editor.putString(Constants.APP_ID, this.appId);
		editor.putString(Constants.VERSION, GlobalUtil.getInstance().getVersion());
		editor.putString(Constants.BASE_URL, this.baseUrl);
		editor.putString(Constants.CALLBACK_ACTIVITY_PACKAGE_NAME,
				this.callbackActivityPackageName);
		editor.putString(Constants.CALLBACK_ACTIVITY_CLASS_NAME,
				this.callbackActivityClassName);
		// Built the same way as the Intents in startService and stopService, for example
		// com.zalnelix.phone.android.pull.service.zhufu.NotificationService.
		editor.putString(Constants.SERVICE_NAME, this.getClass()
				.getPackage().getName()+".NotificationService");
		editor.commit();

		// 设置默认图标
		setNotificationIcon(GlobalUtil.getInstance().getResid(
				this.context, "drawable", "icon"));
	}
	
	/**
	 * PULL进行消息提示（Notification）的设置.
	 * 
	 * @param context
	 */
	public static void viewNotificationSettings(Context context) {
		// Static, so the settings screen can be opened without building a ServiceManager.
		Intent intent = new Intent().setClass(context,
				NotificationSettingsActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 设置Notification显示图标
	 * @param iconId
	 */
	public final void setNotificationIcon(int iconId) {
		// Overwrites any earlier icon; getResid returns 0 when the lookup fails, and 0 is then
		// stored.
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt(Constants.NOTIFICATION_ICON, iconId);
		editor.commit();
	}


	/**
	 * 启动招符服务.
	 */
	public final void startService() {
		// With no stored setting, the default true lets the service start.
		if (GlobalUtil.getInstance().isNotificationEnabled(this.context)) {
			Log.i(LOGTAG,"ServiceManager: startService");
			Intent intent=new Intent().setClassName(context, this.getClass()
					.getPackage().getName()+".NotificationService");
			context.startService(intent);
		}
	}
	
	/**
	 * 停止招符服务.
	 */
	public final void stopService() {
		// Stops the service without checking the notification setting.
		Intent intent=new Intent().setClassName(context, this.getClass()
				.getPackage().getName()+".NotificationService");
		context.stopService(intent);
	}
}
