/*
 * Starts loading the next comments page when the list is scrolled to its end.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;

final class MyCommentsScrollListener implements AbsListView.OnScrollListener {
	final MyCommentsActivity activity;

	MyCommentsScrollListener(MyCommentsActivity activity) {
		this.activity = activity;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With firstVisibleItem 10, visibleItemCount 10 and totalItemCount 20, the end is reached.
		// The hasMore and isLoading() checks are what keep repeated scroll callbacks from starting
		// extra tasks.
		if ((this.activity.hasMore) && (!this.activity.isLoading())
				&& (firstVisibleItem + visibleItemCount >= totalItemCount))
			new MyCommentsLoadTask(this.activity).execute();
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
