package com.zalnelix.phone.android.share;

import android.widget.AbsListView;

final class UserScrollListener implements AbsListView.OnScrollListener {
    final ZalnelixUsers users;

    UserScrollListener(ZalnelixUsers u) {
        users = u;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads more when the last item becomes visible, only if paging is enabled (hasMore) and
        // no load is in flight.
        if (users.hasMore && !users.isLoading() && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
            new NearbyUsersTask(users).execute(new Void[0]);
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
