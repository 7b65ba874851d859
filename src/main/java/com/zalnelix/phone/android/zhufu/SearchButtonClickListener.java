/*
 * Starts the search screen with the search intent held by the share tab activity each time the
 * attached view is clicked.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
    final ShareTabActivity activity;

    SearchButtonClickListener(final ShareTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.startActivity(activity.searchIntent);
    }
}
