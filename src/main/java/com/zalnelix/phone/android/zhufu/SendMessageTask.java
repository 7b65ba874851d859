package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;
import android.text.Html;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

/**
 * Sends the input as a private message and appends a local copy on success without reloading the
 * conversation.
 */
final class SendMessageTask extends AsyncTask<Object, Void, Object> {

	final PmConversation conversation;
	private String message;
	private PrivateMessage sent;

	SendMessageTask(PmConversation pmConversation) {
		conversation = pmConversation;
	}

	protected final Object doInBackground(Object... params) {
		String uid = PrefUtil.getString(this.conversation, "login_userid", "");
		String username = PrefUtil.getString(this.conversation, "login_username", "");
		String avatar = PrefUtil.getString(this.conversation, "login_useravatar", "");
		String nickname = PrefUtil.getString(this.conversation, "login_usernickname", "");

		String to_uid = conversation.pmUser.msgFromId;

		if (ZhufuApi.sendPms(uid, username, to_uid, message)) {
			PrivateMessage msg = new PrivateMessage();
			msg.nickname = nickname;
			msg.msgFromId = uid;
			msg.msgFrom = username;
			msg.avatar = avatar;
			msg.message = message;
			// Seconds since the epoch, truncated to int to match the message field.
			msg.dateline = (int) (System.currentTimeMillis() / 1000);
			msg.time = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss");

			// Added to the list on the UI thread in onPostExecute, where the adapter is notified.
			sent = msg;

			return true;
		}

		return false;
	}

	protected final void onPostExecute(Object o) {
		Boolean result = (Boolean) o;
		super.onPostExecute(result);

		this.conversation.hideOverlay();
		// On success scroll to the appended message and clear the input; on failure the text stays
		// for a retry.
		if (result) {
			this.conversation.messages.addLast(sent);
			this.conversation.messageAdapter.notifyDataSetChanged();
			this.conversation.conversationList
					.setSelection(conversation.messageAdapter.getCount() - 1);
			this.conversation.inputField.setText("");
		} else {
			this.conversation.showTip(ResourceUtils.getString(conversation,
					"pm_send_fail"));
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();

		this.conversation.showLoadingMessage(ResourceUtils.getString(conversation,
				"share_tip_data_sendding"));
		// Converts the styled input to HTML and strips paragraph tags, so emotion spans survive
		// but no extra wrappers are sent. Read here, on the UI thread.
		message = StringUtil.normalize(Html
				.toHtml(this.conversation.inputField.getText())
				.replaceAll("</?p/?>", ""));
		// Dropping focus keeps the keyboard from editing text while it is being sent.
		this.conversation.inputField.clearFocus();
	}
}
