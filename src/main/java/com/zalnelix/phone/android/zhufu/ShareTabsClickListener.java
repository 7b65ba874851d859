/*
 * Maps taps on the four tab buttons of ShareTabs. Latest, hot and around select pages 0, 1 and 2,
 * and the search button starts the search screen instead of selecting a page. A view that matches
 * no button is ignored.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class ShareTabsClickListener implements View.OnClickListener {
    final ShareTabs tabs;

    ShareTabsClickListener(final ShareTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void onClick(final View view) {
        if (tabs.latestTabButton == view) {
            tabs.selectTab(0);
        } else if (tabs.hotTabButton == view) {
            tabs.selectTab(1);
        } else if (tabs.aroundTabButton == view) {
            tabs.selectTab(2);
        } else if (tabs.searchTabButton == view) {
            tabs.startActivity(tabs.searchIntent);
        }
    }
}
