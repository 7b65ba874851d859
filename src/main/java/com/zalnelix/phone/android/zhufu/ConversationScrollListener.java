package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;

/**
 * Loads older history when the list is scrolled to its top row.
 */
final class ConversationScrollListener implements AbsListView.OnScrollListener {
	final PmConversation conversation;


	ConversationScrollListener(PmConversation pmConversation) {
		conversation = pmConversation;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// hasMore is true only while more pages may exist; the isLoading check stops duplicate
		// tasks during repeated scroll callbacks.
		if (conversation.hasMore && !conversation.isLoading()) {
			if (firstVisibleItem == 0) {
				new LoadHistoryTask(this.conversation).execute();
			}
		}
	}
}
