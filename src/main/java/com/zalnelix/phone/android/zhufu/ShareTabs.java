/*
 * Hosts three ZalnelixShare lists (types 0, 1 and 2, each marked isChild) as pages of a ViewPager,
 * with buttons above acting as tab headers. onCreate wraps each Intent in a ShareTabViewFactory,
 * collects them in pages and gives the pager a ShareTabsPagerAdapter. Page swipes go through
 * ShareTabsPageChangeListener and button clicks through ShareTabsClickListener. A fourth button
 * and a SearchAcitivty intent are set up but are not among the pages.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.stats.agent.StatsAgent;

import java.util.ArrayList;
import java.util.List;

public class ShareTabs extends ActivityGroup {
	ViewPager viewPager = null;
	private PagerAdapter pagerAdapter = null;
    LocalActivityManager localActivityManager = null;
    
	List pages = null;
	
	Button latestTabButton = null;
	Button hotTabButton = null;
	Button aroundTabButton = null;
	Button searchTabButton = null;
	private Intent latestIntent = null;
	private Intent hotIntent = null;
	private Intent aroundIntent = null;
	Intent searchIntent = null;
        
    private View.OnClickListener tabClickListener = new ShareTabsClickListener(this);

    /**
     * Covers only the three page buttons, so the search button keeps its background. An index of 3
     * or more leaves all three plain.
     */
    final void highlightTab(int index) {
    	Button[] tabs = new Button[]{
    			latestTabButton,
    			hotTabButton,
    			aroundTabButton
    	};
    	for (int i = 0; i < tabs.length; i++) {
    		Button button = tabs[i];
    		if (i == index) {
    			button.setBackgroundResource(ResourceUtils.getResId(this, "drawable", "bg_title_tab_selected"));
			} else {
				button.setBackgroundResource(ResourceUtils.getResId(this, "drawable", "btn_title_tab"));
			}
		}
    }

    /**
     * Sets the pager position and the highlighted button in one step. index must be a page index,
     * 0 to 2.
     */
    public final void selectTab(int index) {
    	viewPager.setCurrentItem(index);
    	highlightTab(index);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatsAgent.onCreate(this);
		setContentView(ResourceUtils.getResId(this, "layout", "share_tabs"));
		setTitle("最新，最热，周边，搜索");

		viewPager = (ViewPager) findViewById(android.R.id.tabcontent);
		localActivityManager = getLocalActivityManager();
		
		pages = new ArrayList();

        latestTabButton = (Button) findViewById(R.id.share_tab_latest);
        hotTabButton = (Button) findViewById(R.id.share_tab_hotest);
        aroundTabButton = (Button) findViewById(R.id.share_tab_around);
        searchTabButton = (Button) findViewById(R.id.share_tab_search);

        latestTabButton.setOnClickListener(tabClickListener);
        hotTabButton.setOnClickListener(tabClickListener);
        aroundTabButton.setOnClickListener(tabClickListener);
        searchTabButton.setOnClickListener(tabClickListener);

        latestIntent = new Intent(this, ZalnelixShare.class);
        latestIntent.putExtra("type", 0);
        latestIntent.putExtra("isChild", true);
        hotIntent = new Intent(this, ZalnelixShare.class);
        hotIntent.putExtra("type", 1);
        hotIntent.putExtra("isChild", true);
        aroundIntent = new Intent(this, ZalnelixShare.class);
        aroundIntent.putExtra("type", 2);
        aroundIntent.putExtra("isChild", true);
        searchIntent = new Intent(this, SearchAcitivty.class);

		// Added in the button order that highlightTab uses, so page index and button index agree.
		pages.add(new ShareTabViewFactory(this, "latestIntent", latestIntent));
		pages.add(new ShareTabViewFactory(this, "hotestIntent", hotIntent));
		pages.add(new ShareTabViewFactory(this, "aroundIntent", aroundIntent));

		pagerAdapter = new ShareTabsPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ShareTabsPageChangeListener(this));
		// The pager shows page 0 first, so the latest button starts highlighted.
		highlightTab(0); // 设置初始时选中的hometab
	}
}
