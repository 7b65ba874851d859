/*
 * Handles the comment send button. It reads the rich text from the comment input as HTML and asks
 * for input when that is empty. With no stored user id it sends the user to login; otherwise it
 * builds a ShareComment and posts it through CommentTask.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.zhufu.UserLogin;

final class ShareCommentClickListener implements View.OnClickListener {
	final ShareDetail shareDetail;

	ShareCommentClickListener(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	public final void onClick(View v) {
		// Html.toHtml turns the styled input into markup, so the emptiness check below runs on
		// that markup rather than on the plain characters.
		String comment = Html.toHtml(shareDetail.commentInput.getText());
		if (!StringUtil.isNotEmpty(comment)) {
			shareDetail.showTip(shareDetail.commentInput.getHint());
			shareDetail.commentInput.requestFocus();
		} else {
			String userId = PrefUtil.getString(shareDetail, "login_userid", "");
			String userName = PrefUtil.getString(shareDetail, "login_username", "");
			String userNickName = PrefUtil.getString(shareDetail, "login_usernickname", "");
			// Login opens with request code 1001, the same code the delete listener uses, and this
			// press ends without sending anything.
			if (!StringUtil.hasText(userId, true)) {
				shareDetail.showToast("请先登录");
				Intent intent = new Intent(shareDetail, UserLogin.class);
				intent.putExtra("from", "ShareDetail");
				shareDetail.startActivityForResult(intent, 1001);
				return;
			}

			ShareComment sc = new ShareComment();
			sc.userId = userId;
			// The nickname is shown when it has text; otherwise the login name is used.
			sc.userName = StringUtil.hasText(userNickName, true) ? userNickName : userName;
			sc.shareId = shareDetail.share.id;
			// Strips bare paragraph tags such as <p>, </p> and <p/> from the markup before
			// sanitizing, so "<p>hi</p>" becomes "hi".
			comment = comment.replaceAll("</?p/?>", "");
			sc.content = StringUtil.sanitize(comment);
			sc.time = DateUtil.now("yyyy-MM-dd HH:mm:ss");
			Log.d("DEBUG", "comment.comment=" + sc.content);

			new CommentTask(shareDetail).execute(sc);
		}
	}
}
