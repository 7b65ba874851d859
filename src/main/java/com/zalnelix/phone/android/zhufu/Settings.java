/*
 * Shows the preference screen from R.xml.setting, with four checkboxes that turn on syncing to
 * social platforms. Checking a box starts a login when that platform has no authorization yet.
 * Three platforms log in through the umeng SnsManager with one shared SettingsAuthListener, and
 * the fourth through KaixinAuth. While the screen is in the foreground it also listens for
 * preference changes, registering in onResume and unregistering in onPause. SnsAccountsLoadTask
 * runs once from onCreate.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.stats.agent.StatsAgent;

public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

	CheckBoxPreference sinaSyncPref = null;
	CheckBoxPreference tencSyncPref = null;
	CheckBoxPreference renrSyncPref = null;
	CheckBoxPreference kaixinSyncPref = null;
	ProgressDialog progressDialog = null;

	private com.umeng.api.sns.AuthListener umengListener = new SettingsAuthListener(this);

	// 平台对应的显示名称
	static String getPlatformName(com.umeng.api.sns.Platform platform) {
		// Maps the RENR, SINA and TENC platforms to their Chinese display names. Any other
		// platform, null included, gives an empty string.
		return platform == com.umeng.api.sns.Platform.RENR ? "人人网"
				: platform == com.umeng.api.sns.Platform.SINA ? "新浪微博"
				: platform == com.umeng.api.sns.Platform.TENC ? "腾讯微博" : "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatsAgent.onCreate(this);
		// Must run before the findPreference lookups, which only find keys that this XML defines.
		addPreferencesFromResource(R.xml.setting);
		Preference pushServiceSetting = (Preference)findPreference("pref_push_notification_setting");
		pushServiceSetting.setOnPreferenceClickListener(new NotificationPreferenceClickListener(this));
		sinaSyncPref = (CheckBoxPreference) findPreference("pref_sync_sina_enabled");
		tencSyncPref = (CheckBoxPreference) findPreference("pref_sync_tenc_enabled");
		renrSyncPref = (CheckBoxPreference) findPreference("pref_sync_renr_enabled");
		kaixinSyncPref = (CheckBoxPreference) findPreference("pref_sync_kaix_enabled");
		sinaSyncPref.setOnPreferenceClickListener(this);
		tencSyncPref.setOnPreferenceClickListener(this);
		renrSyncPref.setOnPreferenceClickListener(this);
		kaixinSyncPref.setOnPreferenceClickListener(this);

		SnsAccountsLoadTask task = new SnsAccountsLoadTask(this);
		task.execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back reports RESULT_OK, not a cancel, to the caller.
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
		// Paired with the registration in onResume, so preference changes are only reported while
		// the screen is visible.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			if (sinaSyncPref == preference) {
				// Only the check-on path acts. Unchecking a box, or checking an already authorized
				// platform, leaves the stored value as the checkbox set it.
				if (sinaSyncPref.isChecked()
						&& !com.umeng.api.sns.SnsManager.isAuthorized(this, com.umeng.api.sns.Platform.SINA)) {
					com.umeng.api.sns.SnsManager.loginSina(this, umengListener);
				}
			} else if (tencSyncPref == preference) {
				if (tencSyncPref.isChecked()
						&& !com.umeng.api.sns.SnsManager.isAuthorized(this, com.umeng.api.sns.Platform.TENC)) {
					com.umeng.api.sns.SnsManager.loginTenc(this, umengListener);
				}
			} else if (renrSyncPref == preference) {
				if (renrSyncPref.isChecked()
						&& !com.umeng.api.sns.SnsManager.isAuthorized(this, com.umeng.api.sns.Platform.RENR)) {
					com.umeng.api.sns.SnsManager.loginRenr(this, umengListener);
				}
			} else if (kaixinSyncPref == preference) {
				com.lanterel.auth.KaixinAuth kaixinAuth = com.lanterel.auth.KaixinAuth.getInstance();
				// The saved session is loaded first so that isSessionValid can see a previous
				// login.
				kaixinAuth.loadSession(this);
				if (kaixinSyncPref.isChecked() && !kaixinAuth.isSessionValid()) {
					kaixinAuth.authorize(this, new String[] { "basic", "create_records" }, new KaixinBindListener(this));
				}
			}
		} catch (com.umeng.api.exception.ShareException e) {
			Log.e("Settings", "读取同步信息出错", e);
		}
		// Always returns true, so the click counts as handled even when an exception was logged.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Only this key gets a toast, showing the tip_valid_nexttime text about the change taking
		// effect next time.
		if ("pref_notice_update_onlyinwifi".equals(key)) {
			Toast.makeText(this, R.string.tip_valid_nexttime, Toast.LENGTH_SHORT)
					.show();
		}

	}

}
