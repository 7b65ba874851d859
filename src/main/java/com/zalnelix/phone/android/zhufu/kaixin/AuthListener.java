package com.zalnelix.phone.android.zhufu.kaixin;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lanterel.auth.a_2;

/**
 * Receives the Kaixin authorization callbacks for the activity.
 */
final class AuthListener implements com.lanterel.a.b.a {
	final UpdateStatus4KaixinActivity activity;

	AuthListener(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		Log.i("UpdateStatus4KaixinActivity", "onAuthCancelLogin");
	}

	@Override
	public final void a(Bundle values) {
		this.activity
		.showToast("登录成功");
		new GetUserInfoTask(this.activity).execute(a_2.a(),
				this.activity.userInfoHandler,
				this.activity);
	}

	@Override
	public final void a(com.lanterel.a.a.a e) {
		Log.i("UpdateStatus4KaixinActivity", "onAuthError");
		Message msg = Message.obtain();
		// The error text goes to the user-info handler as code 1001, which shows it as a toast.
		msg.obj = e.a();
		msg.what = 1001;
		activity.userInfoHandler
				.sendMessage(msg);
	}

	@Override
	public final void b() {
		Log.i("UpdateStatus4KaixinActivity", "onAuthCancel");
	}
}
