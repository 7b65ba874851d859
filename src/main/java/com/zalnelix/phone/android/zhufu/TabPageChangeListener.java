/*
 * Pager listener that only reacts to page selection, highlighting the matching tab button whenever
 * a new page becomes selected.
 */
package com.zalnelix.phone.android.zhufu;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener{

	final MyInfoTabs tabs;

	TabPageChangeListener(MyInfoTabs myInfoTabs) {
		tabs = myInfoTabs;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		tabs.highlightTab(position);
	}
}
