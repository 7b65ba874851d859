/*
 * Posts one comment for the activity's share on a background thread and, on success, shows it in
 * the list without reloading. onPreExecute shows a sending message and disables the send button.
 * doInBackground builds the form from stored login data and activity fields, plus a local Comment
 * copy. onPostExecute re-enables the button, reports the outcome and inserts that copy.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.Comment;

import java.util.HashMap;

final class CommentPostTask extends AsyncTask{
	final ShareCommentsActivity activity;
	CommentPostTask(ShareCommentsActivity that){
		activity = that;
	}
	/**
	 * Built in doInBackground and read in onPostExecute; it stays null when no text was passed.
	 */
	private Comment sentComment;
	@Override
	protected Object doInBackground(Object... params) {
		String[] values = (String[])params;
		Boolean ret;
		// With no text the task reports failure without any network request.
		if(values == null || values.length==0){
			ret = false;
		}else{
			String commentText = values[0];
			final HashMap post = new HashMap();
			final String posturl = activity.getString(R.string.config_share_comment);
			final String uid = PrefUtil.getString(activity, "login_userid", "");
			final String username = PrefUtil.getString(activity, "login_username", "");
			final String nickname = PrefUtil.getString(activity, "login_usernickname", "");
			
			post.put("appid", "22");
			post.put("uid", uid);
			post.put("username", username);
			post.put("nickname", nickname);
			post.put("sid", activity.shareId);
			// The parent comment id is sent only for type 1.
			if(activity.type == 1){
				post.put("cid", activity.commentId);
			}
			post.put("from", "Android");
			post.put("comment", commentText);
			//默认显示本地信息
			sentComment = new Comment();
			sentComment.shareId = activity.shareId;
			sentComment.commentId = activity.commentId;
			sentComment.type = activity.type;
			sentComment.uid = uid;
			sentComment.username = username;
			sentComment.nickname = nickname;
			sentComment.avatar = PrefUtil.getString(activity, "login_useravatar", "");
			sentComment.content = commentText;
			sentComment.from = "Android";
			// Seconds since the epoch as a string, e.g. 12345678 ms gives "12345", then scaled
			// back to milliseconds for the display text.
			sentComment.dateline = (int) (System.currentTimeMillis()/1000) + "";
			sentComment.timeText = DateUtil.format(
						1000l * Integer.valueOf(sentComment.dateline));
			if(StringUtil.hasText(sentComment.avatar, true)){
				ImageCache.getInstance().getBitmap(sentComment.avatar, true);
			}
			
			String result = HttpUtil.post(posturl, post);
			try{
				// Success needs a reply that parses as an integer above zero: "42" succeeds, "0"
				// fails, and text such as "error" throws NumberFormatException and fails.
				if(StringUtil.isNotEmpty(result) && Integer.valueOf(result.trim())>0){
					ret = true;
				}else{
					ret = false;
				}
			}catch(NumberFormatException e){
				ret = false;
			}
		}
		return ret;
	}
	@Override
	protected void onPostExecute(Object o) {
		Boolean result = (Boolean)o;
		super.onPostExecute(result);
		activity.hideOverlay();
		activity.sendButton.setEnabled(true);
		if(result){
			activity.commentInput.setText("");
			activity.showNotice(activity.getString(R.string.comment_post_success));
			//更新显示
			if(null != sentComment
					&& !(activity.type==2)){
				activity.comments.addFirst(sentComment);
				activity.commentAdapter.notifyDataSetChanged();
			}
		}else{
			activity.showNotice(activity.getString(R.string.comment_post_failed));
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingMessage(activity.getString(R.string.share_sendingMsg));
		activity.sendButton.setEnabled(false);
	}
}
