/*
 * Routes clicks on the user profile page to the shares, following, fans, profile editor and tag
 * views. Every click is ignored until the activity's userInfoLoaded flag is set.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.share.ZalnelixShare;

/**
 * * 用户页面的按钮监听 *
 */
final class MyInfoClickListener implements View.OnClickListener {
	final MyInfoActivity activity;

	MyInfoClickListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (this.activity.userInfoLoaded) {
			Activity parentActivity = this.activity.getParent();
			if (this.activity.weiboView == v) {
				// Inside a MyInfoTabActivity parent, the shares tab is shown in place; otherwise a
				// ZalnelixShare screen opens with type 3.
				if((parentActivity==null)||(!(parentActivity instanceof MyInfoTabActivity))){
					Intent intent = new Intent(this.activity, ZalnelixShare.class);
					intent.putExtra("type", 3);					
					this.activity.startActivity(intent);
				}else{
					((MyInfoTabActivity) parentActivity).showMySharesTab();
				}
			} else if (this.activity.attentionView == v) {
				Intent intent = new Intent(this.activity, UserListActivity.class);
				// Following and fans open the same UserListActivity, told apart by type 1 or 0,
				// with the stored user id as tuid.
				intent.putExtra("type", 1);
				intent.putExtra("tuid", PrefUtil.getString(this.activity, "login_userid", ""));
				this.activity.startActivity(intent);
			} else if (this.activity.fansView == v) {
				Intent intent = new Intent(this.activity, UserListActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("tuid", PrefUtil.getString(this.activity, "login_userid", ""));
				this.activity.startActivity(intent);
			} else if (this.activity.editButton == v) {
				if (this.activity.userInfo != null) {
					MyInfoActivity.openEditor(this.activity);
				}
			} else if (this.activity.tagView == v) {
				if (this.activity.userInfo != null) {
					// Dialog 1 lists the tags; with no tags, a notice meaning "this user has
					// defined no tags" appears instead.
					if (this.activity.userInfo.tagCount > 0)
						this.activity.showDialog(1);
					else
						this.activity.showNotice("该用户没有定义标签");
				}
			}
		}
	}
}
