/*
 * Applies the results of account lookups to the editing screen. It handles messages from
 * GetUserInfoTask and, with code 1001, from AuthListener.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanterel.auth.KaixinAuth;

final class UserInfoHandler extends Handler {
	final UpdateStatus4KaixinActivity activity;

	UserInfoHandler(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			activity.userName = (String) msg.obj;
			activity.nickNameView.setText("当前账号：" + activity.userName);
			KaixinAuth auth = KaixinAuth.getInstance();
			// Saving the name into the session lets a later onCreate display it without another
			// lookup.
			auth.setUserName(activity.userName);
			auth.saveSession(activity);
			break;
		case 1001:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case -7:
		case -4:
		case -3:
		case -1:
		case 0:
			// Every lookup failure code resets the label to "unknown" and shows one generic
			// failure toast.
			this.activity.nickNameView.setText("当前账号：未知");
			this.activity.showToast("获取用户信息失败");
			break;
		default:
			break;
		}
	}
}
