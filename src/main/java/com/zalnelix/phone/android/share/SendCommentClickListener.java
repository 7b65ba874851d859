/*
 * Validates and sends the comment typed into a ShareCommentsActivity. Taps while loading are
 * ignored, and empty text shows the input's hint as a toast. Without a stored login, the login
 * screen opens with request code 1001 instead of posting.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.UserLogin;

final class SendCommentClickListener implements View.OnClickListener {
	final ShareCommentsActivity activity;
	
	SendCommentClickListener(ShareCommentsActivity that){
		activity = that;
	}
	@Override
	public void onClick(View v) {
		if(!activity.isLoading()){
			final String text = Html.toHtml(activity.commentInput.getText());
			if(!StringUtil.isNotEmpty(text)){
				activity.showToast(activity.commentInput.getHint());
				activity.commentInput.requestFocus();
			}else{
				final String uid = PrefUtil.getString(activity, "login_userid", "");
				if(!StringUtil.hasText(uid, true)){
					activity.showToast("请先登录");
					Intent it = new Intent(activity, UserLogin.class);
					it.putExtra("from", "ShareCommentsActivity");
					activity.startActivityForResult(it, 1001);
				}else{
					// The styled input is converted to HTML, and the regex strips paragraph tags
					// such as <p>, </p> and <p/> before normalizing and posting.
					new CommentPostTask(activity).execute(new String[]{StringUtil.normalize(text.replaceAll("</?p/?>", ""))});
				}
			}
		}
	}
}
