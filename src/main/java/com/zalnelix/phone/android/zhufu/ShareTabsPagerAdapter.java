/*
 * Feeds the ShareTabs view pager from its list of tab content providers. The page count is the
 * list size, and each page is built by asking its provider for a view that is then added to the
 * pager. The view itself is the page key, so isViewFromObject checks identity.
 */
package com.zalnelix.phone.android.zhufu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ShareTabsPagerAdapter extends PagerAdapter {
    final ShareTabs tabs;

    ShareTabsPagerAdapter(final ShareTabs shareTabs) {
        tabs = shareTabs;
    }

    @Override
    public final void destroyItem(final View container, final int position, final Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final int getCount() {
        return tabs.pages.size();
    }

    @Override
    public final Object instantiateItem(final View container, final int position) {
        TabContentProvider pg = (TabContentProvider) tabs.pages.get(position);

        View wd = pg.createView();

        tabs.viewPager.addView(wd);
        return wd;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
