/*
 * Posts one comment off the UI thread. On success it clears the input, inserts a view for the new
 * comment at the top of the comment box and refreshes the comment and like counts in the two
 * section subtitles. onPreExecute disables the send button and hides the soft keyboard, and
 * onPostExecute re-enables the button in every outcome.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.ShareComment;

import java.text.MessageFormat;
import java.util.HashMap;

final class CommentTask extends AsyncTask<ShareComment, Void, Boolean> {
	/**
	 * Set in doInBackground so that onPostExecute can render the sent comment; it stays null when
	 * no comment was passed.
	 */
	private ShareComment lastItem;
	final ShareDetail detail;
	CommentTask(ShareDetail sharedetail) {
		detail = sharedetail;
	}

	@Override
	protected final Boolean doInBackground(ShareComment[] comments) {
		boolean success = false;
		if(comments == null || comments.length == 0)
			return Boolean.valueOf(false);
		// Only the first comment is sent; any further arguments are ignored.
		lastItem = comments[0];
		String url = detail.getString(R.string.config_share_comment);
		HashMap params = lastItem.toParams();
		params.put("appid", detail.appId);
		String reply = HttpUtil.post(url, params);
		// Success means the trimmed reply parses as a positive integer; a non-numeric reply is a
		// failure.
		try {
			if(!StringUtil.hasText(reply) || Integer.valueOf(reply.trim()).intValue() <= 0)
				success = false;
			else
				success = true;
		} catch(NumberFormatException e) {
			success = false;
		}
		return Boolean.valueOf(success);
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		detail.hideOverlay();
		detail.sendButton.setEnabled(true);
		if(result.booleanValue()) {
			detail.commentInput.setText("");
			detail.showMessage(detail.getString(R.string.share_tip_comment_success),16);

			if (lastItem != null) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					android.view.View view = ShareDetail.createCommentView(detail, lastItem);
					// Index 0 places the new comment above the ones already shown.
					detail.commentBox.addView(view, 0, params);
			}

			// The count is raised locally rather than reloaded, so 4 becomes 5 and the subtitle is
			// rebuilt from that value.
			detail.totalComments++;
			String s = MessageFormat.format("({0}\u7BC7\u8BC4\u8BBA)", new Object[] {
				Integer.valueOf(detail.totalComments)
			});
			detail.firstSection.setSubtitle(s);
			  // The like count is shown again unchanged, from the value already held on the detail
			  // screen.
			  s = MessageFormat.format("({0}\u4EBA\u559C\u6B22)", new Object[] {
				Integer.valueOf(detail.likeCount)
			});
			detail.secondSection.setSubtitle(s);
		} else {
			detail.showMessage(detail.getString(R.string.share_tip_comment_fail), 16);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		detail.showLoadingMessage(detail.getString(R.string.share_tip_data_sendding));
		detail.sendButton.setEnabled(false);
		detail.inputManager.hideSoftInputFromWindow(detail.commentInput.getWindowToken(), 0);
	}
}
