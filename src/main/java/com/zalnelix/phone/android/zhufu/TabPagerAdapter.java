/*
 * Pager adapter whose pages come from the tab host's pages list: for each position it asks that
 * page's provider for a view, adds the view to the pager and uses the view itself as the page key.
 */
package com.zalnelix.phone.android.zhufu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class TabPagerAdapter extends PagerAdapter {

	final MyInfoTabs tabs;

	TabPagerAdapter(MyInfoTabs myInfoTabs) {
		tabs = myInfoTabs;
	}

	public final void destroyItem(android.view.View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	public final int getCount() {
		return tabs.pages.size();
	}

	public final Object instantiateItem(android.view.View container, int position) {

		final TabContentProvider spec = tabs.pages.get(position);
		final View content = spec.createView();

		tabs.viewPager.addView(content);

		return content;
	}

	public final boolean isViewFromObject(android.view.View view, Object obj) {
		// This match holds because instantiateItem returns the same view it added to the pager.
		return view == obj;
	}
}
