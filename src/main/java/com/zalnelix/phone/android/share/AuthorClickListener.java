/*
 * Opens the profile screen of the author of the share shown in a ShareDetail, passing the author's
 * uid as the "uid" extra.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.UserInfoActivity;

final class AuthorClickListener implements View.OnClickListener {
	final ShareDetail detail;
	
	AuthorClickListener(ShareDetail that){
		detail = that;
	}
	@Override
	public void onClick(View v) {
		// Taps do nothing while the share is not yet set or has an empty uid.
		if(null != detail.share && StringUtil.isNotEmpty(detail.share.uid)) {
			Intent it = new Intent(detail, UserInfoActivity.class);
			it.putExtra("uid", detail.share.uid);
			detail.startActivity(it);
		}
	}
}
