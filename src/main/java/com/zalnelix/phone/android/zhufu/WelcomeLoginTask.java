/*
 * Runs on the welcome screen to refresh the stored login, then moves on to the main tab activity.
 * In the background it waits half a second and skips the server when switching users or when the
 * last login is recent. Otherwise it logs in again with the stored username and password and saves
 * the reply; a negative result makes onPostExecute clear the login keys.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

import org.json.JSONException;
import org.json.JSONObject;

final class WelcomeLoginTask extends AsyncTask {
	final WelcomeActivity activity;

	WelcomeLoginTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	private Integer autoLogin() {
		try {
			// An interrupt only cuts the pause short; the login check still runs.
			Thread.sleep(500L);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		long lastLogin = PreferenceManager.getDefaultSharedPreferences(this.activity).getLong("login_dateline", 0L);

		if ((this.activity.switchUser)
				|| (System.currentTimeMillis() - lastLogin <= 259200000L)) {
			return Integer.valueOf(0);
		}
		String loginUsername = PrefUtil.getString(this.activity, "login_username", "");
		// Stored as the hash that login sends (LoginRunnable, RegisterRunnable), not as typed.
		String loginPassword = PrefUtil.getString(this.activity, "login_password", "");

		String resp = ZhufuApi.getInstance().login(loginUsername, loginPassword);
		Log.i("WelcomeActivity", "login.resp=" + resp);
		if (resp == null) {
			return Integer.valueOf(-1);
		}

		JSONObject json = null;
		try {
			json = new JSONObject(resp);
		} catch (JSONException e) {
			this.activity.logError("解析用户登录信息出错", e);
		}
		// A null reply and an unparseable reply both end as -1.
		if (json == null) {
			return Integer.valueOf(-1);
		}

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("login_username", loginUsername);
		editor.putString("login_password", loginPassword);
		editor.putString("login_userid", json.optString("uid"));
		editor.putString("login_usernickname", json.optString("unickname"));
		editor.putString("login_useravatar", json.optString("uiconurl"));
		editor.putString("login_userinfo", resp);
		editor.putString("last_login_username", loginUsername);
		editor.commit();
		return Integer.valueOf(0);
	}

	protected final Object doInBackground(Object[] args) {
		return autoLogin();
	}

	protected final void onPostExecute(Object obj) {
		Integer result = (Integer) obj;
		super.onPostExecute(result);
		// Unlike the logout listener, this keeps last_login_username.
		if (result.intValue() < 0) {
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(this.activity).edit();
			editor.remove("login_dateline");
			editor.remove("login_username");
			editor.remove("login_password");
			editor.remove("login_userid");
			editor.remove("login_usernickname");
			editor.remove("login_useravatar");
			editor.remove("login_userinfo");
			editor.commit();
			this.activity.showToast("您尚未登录");
		}
		Intent intent = new Intent(this.activity, MainTabActivity.class);
		this.activity.startActivity(intent);
		// finish() removes the welcome screen, so pressing back does not return to it.
		this.activity.finish();
	}
}
