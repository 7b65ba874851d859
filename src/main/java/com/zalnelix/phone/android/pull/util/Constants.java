/*
 * Names shared by the client code: SHARED_PREFERENCE_NAME is the preferences file, and the other
 * strings are keys in it. ServiceManager writes APP_ID, VERSION, BASE_URL, the two callback keys,
 * SERVICE_NAME and NOTIFICATION_ICON. GlobalUtil.isNotificationEnabled reads
 * SETTINGS_NOTIFICATION_ENABLED.
 */
package com.zalnelix.phone.android.pull.util;

/**
 *
 * 常量表.
 */
public class Constants {

	public static final String APP_ID = "APP_ID";
	public static final String VERSION = "VERSION";
	public static final String BASE_URL = "BASE_URL";
	public static final String DEVICE_ID = "DEVICE_ID";
	public static final String EMULATOR_DEVICE_ID = "EMULATOR_DEVICE_ID";

	public static final String NOTIFICATION_URI = "NOTIFICATION_URI";
	public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
	public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
	public static final String NOTIFICATION_ICON = "NOTIFICATION_ICON";
	public static final String NOTIFICATION_ID = "NOTIFICATION_ID";

	/**
	 * Writers and readers must use the same file name; changing it makes values stored under the
	 * old name unreachable.
	 */
	public static final String SHARED_PREFERENCE_NAME = "pull_client_preferences";
	public static final String SETTINGS_NOTIFICATION_ENABLED = "SETTINGS_NOTIFICATION_ENABLED";
	public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";
	public static final String SETTINGS_VIBRATE_ENABLED = "SETTINGS_VIBRATE_ENABLED";
	public static final String SETTINGS_TOAST_ENABLED = "SETTINGS_TOAST_ENABLED";

	public static final String CALLBACK_ACTIVITY_PACKAGE_NAME = "CALLBACK_ACTIVITY_PACKAGE_NAME";
	public static final String CALLBACK_ACTIVITY_CLASS_NAME = "CALLBACK_ACTIVITY_CLASS_NAME";
	public static final String SERVICE_NAME = "SERVICE_NAME";

}
