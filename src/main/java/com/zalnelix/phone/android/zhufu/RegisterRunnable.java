/*
 * Sends the registration form to the account manager and acts on the reply. Null and the negative
 * codes map to error messages shown through the activity's helper. Any other reply is parsed as
 * JSON and stored as the logged-in user under the same keys that auto-login reads, and then the
 * profile editor opens.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalnelix.phone.android.image.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterRunnable implements Runnable {
	final UserRegister activity;

	RegisterRunnable(UserRegister activity) {
		this.activity = activity;
	}

	public final void run() {
		// The inputs are read again here rather than passed in, so they are whatever the fields
		// hold when the runnable runs.
		String username = this.activity.usernameInput.getText().toString()
				.trim();
		String password = this.activity.passwordInput.getText().toString()
				.trim();
		String email = this.activity.emailInput.getText().toString().trim();
		String res = this.activity.accountManager.register(username, password, email);
		Log.i("UserRegister", "resp=" + res);
		if (res == null)
			this.activity.helper.show("注册失败，请重试");
		else if ("-1".equals(res))
			this.activity.helper.show("用户名已经存在，请重试");
		else if ("-2".equals(res))
			this.activity.helper.show("邮箱已经存在，请重试");
		else if (("-3".equals(res)) || ("-4".equals(res)) || ("-5".equals(res)))
			this.activity.helper.show("用户名含非法字符，请重试");
		else {
			JSONObject json = null;
			try {
				json = new JSONObject(res);
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(this.activity);
				SharedPreferences.Editor editor = prefs.edit();
				// The dateline is set to now, so the welcome screen's automatic login skips the
				// server for the next three days.
				editor.putLong("login_dateline", System.currentTimeMillis());
				editor.putString("last_login_username", username);
				editor.putString("login_username", username);
				editor.putString("login_password", StringUtil.encodePassword(password));
				editor.putString("login_userid", json.optString("uid"));
				editor.putString("login_usernickname", json.optString("unickname"));
				editor.putString("login_useravatar", json.optString("uiconurl"));
				editor.putString("login_userinfo", res);

				editor.commit();
			} catch (JSONException e) {
				Log.e("UserRegister", "解析返回的注册信息失败", e);
				this.activity.helper.show("注册失败，请重试");
				// A reply that is not a JSON object ends here with the failure message; nothing is
				// committed and no editor opens.
				return;
			}
			this.activity.helper.show("祝贺您，注册成功，请完善详细资料");
			Intent intent = new Intent(this.activity, MyInfoEditor.class);
			intent.putExtra("from", "reg");
			intent.putExtra("introduce", "");
			intent.putExtra("signature", "");
			intent.putExtra("nickname", username);
			intent.putExtra("avatarUrl",
					"http://image.example/image/application/defaulthead/48px.jpg");
			// The editor opens with "reg" as origin, the username as nickname, empty introduce and
			// signature, and request code 3005.
			this.activity.startActivityForResult(intent, 3005);
		}
	}
}
