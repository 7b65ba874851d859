/*
 * On click, starts a full refresh of the shares list that replaces items from offset 0, unless a
 * load is already running.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

final class SharesRefreshClickListener implements View.OnClickListener {
    final ZalnelixShares shares;

    SharesRefreshClickListener(final ZalnelixShares shares) {
        this.shares = shares;
    }

    @Override
    public final void onClick(final View v) {
        if (!shares.isLoading()) {
            new ShareListLoadTask(shares, true).execute();
        }
    }
}
