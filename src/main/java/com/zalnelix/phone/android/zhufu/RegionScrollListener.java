package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;

/**
 * Loads the next region page when the last row is visible.
 */
final class RegionScrollListener implements AbsListView.OnScrollListener {

	final RegionList activity;

	RegionScrollListener(RegionList regionList) {
		activity = regionList;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// hasMore stays true only while the last page was full, and isLoading blocks overlapping
		// tasks.
		if (activity.hasMore && !activity.isLoading()) {
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				new LoadRegionsTask(activity).execute();
			}
		}
	}
}
