/*
 * Background task that fetches a page of private messages for the current conversation and merges
 * it into the conversation's message list. doInBackground calls the API with the peer id, the
 * logged-in user id from preferences, the count of messages already held and a page index. It also
 * loads any missing avatar bitmaps for both sides into conversation fields that the message
 * adapter reads. onPostExecute, on the UI thread, hides the overlay, updates pageIndex and
 * hasMore, inserts the messages and refreshes the list.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.zhufu.api.CommentList;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

final class LoadHistoryTask extends AsyncTask<Object, Void, Object> {

	final PmConversation conversation;
	/**
	 * Set false by the constructor and never changed here, so the page argument is 0 and each
	 * message is prepended with addFirst.
	 */
	private boolean loadOlder = false;

	LoadHistoryTask(PmConversation pmConversation) {
		conversation = pmConversation;
		loadOlder = false;
	}

	protected final Object doInBackground(Object... params) {
		String uid = PrefUtil.getString(this.conversation, "login_userid", "");
		CommentList commentList = ZhufuApi.getPmsConversation(
				this.conversation.pmUser.msgFromId, uid, this.conversation.messages.size(), loadOlder ? conversation.pageIndex
						: 0);

		if (conversation.peerAvatarBitmap == null) {
			conversation.peerAvatarBitmap = ImageCache.getInstance().getBitmap(conversation.pmUser.avatar,
					true);
		}

		if (conversation.avatarBitmap == null) {
			String avatar = PrefUtil.getString(this.conversation, "login_useravatar", "");
			conversation.avatarBitmap = ImageCache.getInstance().getBitmap(avatar, true);
		}

		return commentList;
	}

	protected final void onPostExecute(Object result) {
		CommentList commentList = (CommentList) result;
		super.onPostExecute(commentList);

		this.conversation.hideOverlay();

		if (commentList != null) {
			// For hasMore, a page of 20 items with 120 messages held gives true; 15 items, 0
			// items, or more than 500 held messages give false.
			conversation.pageIndex = commentList.pageIndex;
			// 支持分页
			conversation.hasMore = commentList.items.size() > 0
					&& commentList.items.size() % 20 == 0
					&& conversation.messages.size() <= 500;

			for (PrivateMessage message : commentList.items) {
				if (!this.loadOlder) {
					this.conversation.messages.addFirst(message);
				} else {
					this.conversation.messages.addLast(message);
				}
			}

			this.conversation.messageAdapter.notifyDataSetChanged();

			// Jumps to the last row only while 20 or fewer rows are held, or when loadOlder is
			// set; otherwise the scroll position stays where it was.
			if (this.loadOlder || conversation.messageAdapter.getCount() <= 20) {
				this.conversation.conversationList
						.setSelection(conversation.messageAdapter.getCount() - 1);
			}
		} else {
			// A null result ends paging, so the scroll listener starts no further loads.
			conversation.hasMore = false;
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();

		this.conversation.showLoadingMessage(ResourceUtils.getString(conversation,
				this.loadOlder ? "share_tip_data_refreshing"
						: "share_tip_data_loading"));
	}
}
