/*
 * Handles the delete button: with no stored user id it starts the login screen for result 1001,
 * otherwise it shows dialog 1 of the detail screen.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.UserLogin;

/**
 * 点击事件：需要登录
 * 
 */
final class ShareDeleteClickListener implements View.OnClickListener {
	final ShareDetail shareDetail;

	ShareDeleteClickListener(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	public final void onClick(View view) {
		// An empty stored id, the default when the key is missing, sends the user to login instead
		// of showing the dialog.
		final String userId = PrefUtil.getString(shareDetail, "login_userid", "");
		if (!StringUtil.hasText(userId, true)) {
			Intent intent = new Intent(shareDetail, UserLogin.class);
			intent.putExtra("from", "ShareDetail");
			shareDetail.startActivityForResult(intent, 1001);
		} else
			shareDetail.showDialog(1);
	}
}
