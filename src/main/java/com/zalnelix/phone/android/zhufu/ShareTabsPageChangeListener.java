/*
 * Keeps the tab buttons in step with the view pager: when a page is selected, ShareTabs highlights
 * the button at that position. Scroll progress and scroll state changes are ignored.
 */
package com.zalnelix.phone.android.zhufu;

import android.support.v4.view.ViewPager;

final class ShareTabsPageChangeListener implements ViewPager.OnPageChangeListener {
    final ShareTabs tabs;

    ShareTabsPageChangeListener(final ShareTabs shareTabs) {
        tabs = shareTabs;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int position) {
        tabs.highlightTab(position);
    }
}
