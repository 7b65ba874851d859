/*
 * Builds in code a preference screen of four checkboxes (receive, sound, vibrate and toast) stored
 * in the pull preferences file rather than the default one. Titles and summaries are resolved by
 * resource name through GlobalUtil.
 */
package com.zalnelix.phone.android.pull.common;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.zalnelix.phone.android.pull.util.Constants;
import com.zalnelix.phone.android.pull.util.GlobalUtil;

/**
 * 推送消息设置：接收、声音、振动、提示框，保存在PULL的配置文件中
 */
public class NotificationSettingsActivity extends PreferenceActivity {

	GlobalUtil globalutil = GlobalUtil.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(globalutil.getResid(this, "string", "Pull_push_setting_title"));
		// Must come before the screen is built so the checkboxes read and write
		// Constants.SHARED_PREFERENCE_NAME, the file NotificationService reads.
		getPreferenceManager().setSharedPreferencesName(Constants.SHARED_PREFERENCE_NAME);
		PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);
		// The receive switch gets separate on and off summaries instead of a fixed one, so null is
		// passed for the summary.
		CheckBoxPreference notify = addCheckBox(root, Constants.SETTINGS_NOTIFICATION_ENABLED, "Pull_Notifications_Enabled", null);
		notify.setSummaryOn(globalutil.getResid(this, "string", "Pull_Receive_push_messages"));
		notify.setSummaryOff(globalutil.getResid(this, "string", "Pull_Do_not_receive_push_messages"));
		addCheckBox(root, Constants.SETTINGS_SOUND_ENABLED, "Pull_Sound", "Pull_Play_a_sound_for_notifications");
		addCheckBox(root, Constants.SETTINGS_VIBRATE_ENABLED, "Pull_Vibrate", "Pull_Vibrate_the_phone_for_notifications");
		addCheckBox(root, Constants.SETTINGS_TOAST_ENABLED, "Pull_Toast", "Pull_Show_a_toast_for_notifications");
		setPreferenceScreen(root);
	}

	/** 默认开启 */
	private CheckBoxPreference addCheckBox(PreferenceScreen root, String key, String title, String summary) {
		CheckBoxPreference pref = new CheckBoxPreference(this);
		pref.setKey(key);
		pref.setTitle(globalutil.getResid(this, "string", title));
		if (summary != null)
			pref.setSummary(globalutil.getResid(this, "string", summary));
		// Applies until the user changes a box; NotificationService reads these keys with the same
		// default of true.
		pref.setDefaultValue(Boolean.TRUE);
		root.addPreference(pref);
		return pref;
	}
}
