/*
 * Handles a tap on the like control of ShareDetail: without a stored login user id it opens
 * UserLogin for a result with request code 1001, otherwise it starts a LikeTask.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.UserLogin;

final class ShareLikeClickListener implements View.OnClickListener {
	final ShareDetail shareDetail;

	ShareLikeClickListener(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	public final void onClick(View v) {
		String userId = PrefUtil.getString(shareDetail, "login_userid", "");
		// The id is trimmed before the check, so a blank id or the text "null" counts as logged
		// out.
		if (!StringUtil.hasText(userId, true)) {
			Intent intent = new Intent(shareDetail, UserLogin.class);
			intent.putExtra("from", "ShareDetail");
			shareDetail.startActivityForResult(intent, 1001);
			return;
		}
		new LikeTask(shareDetail).execute();
	}
}
