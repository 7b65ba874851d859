/*
 * Loads the next page when the end of the list is visible, more pages are expected and no load is
 * running. For example, first 15 plus 5 visible out of a total of 20 triggers a load.
 */
package com.zalnelix.phone.android.share;

import android.widget.AbsListView;

final class ShareScrollListener implements AbsListView.OnScrollListener {
    final ZalnelixShares shares;

    ShareScrollListener(final ZalnelixShares shares) {
        this.shares = shares;
    }

    @Override
    public final void onScroll(final AbsListView view,
        final int first, final int visibleCount, final int totalCount) {
        if (shares.hasMore && !shares.isLoading() &&
                ((first + visibleCount) >= totalCount)) {
            new ShareListLoadTask(shares).execute();
        }
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view,
        final int scrollState) {
    }
}
