/*
 * Receives the outcome of the Kaixin authorization that UpdateStatus4KaixinActivity starts. A
 * completed login shows a toast and launches GetUserInfoTask to fetch the account name. An error
 * is forwarded to the activity's UserInfoHandler, and denials are only logged.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lanterel.auth.KaixinAuth;

final class AuthListener implements com.lanterel.auth.listener.KaixinAuthListener {
	final UpdateStatus4KaixinActivity activity;

	AuthListener(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoginDenied() {
		Log.i("UpdateStatus4KaixinActivity", "onAuthCancelLogin");
	}

	@Override
	public final void onComplete(Bundle values) {
		this.activity
		.showToast("登录成功");
		// The argument order (auth client, handler, context) is the order GetUserInfoTask reads
		// them in.
		new GetUserInfoTask(this.activity).execute(KaixinAuth.getInstance(),
				this.activity.userInfoHandler,
				this.activity);
	}

	@Override
	public final void onError(com.lanterel.auth.error.AuthError e) {
		Log.i("UpdateStatus4KaixinActivity", "onAuthError");
		Message msg = Message.obtain();
		msg.obj = e.getDescription();
		// Code 1001 makes UserInfoHandler toast the error description held in obj.
		msg.what = 1001;
		activity.userInfoHandler
				.sendMessage(msg);
	}

	@Override
	public final void onAccessDenied() {
		Log.i("UpdateStatus4KaixinActivity", "onAuthCancel");
	}
}
