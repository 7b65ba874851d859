/*
 * Handles the confirm button of a share's delete dialog: deletion starts only when the share's
 * owner uid equals the logged-in user id.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final ShareDetail detail;
	
	DeleteConfirmListener(ShareDetail that){
		detail = that;
	}
	@Override
	public void onClick(DialogInterface dialog, int i) {
		final String uid = PrefUtil.getString(detail, "login_userid", "");
		// A missing share, an empty owner uid or a different user shows a refusal tip instead.
		if(detail.share == null 
				|| !StringUtil.isNotEmpty(detail.share.uid) 
				|| !detail.share.uid.equals(uid)){
			detail.showTip("您无权删除别的分享");
			return;
		}
		new ShareDeleteTask(detail).execute();
	}
}
