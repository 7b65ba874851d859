/*
 * Hosts four child activities as swipeable pages of a ViewPager, with a row of four buttons acting
 * as tab headers. onCreate builds one LocalTabSpec per page from an Intent, in the order
 * attentions, fans, shares, info, and hands the list to TabPagerAdapter. Page swipes go through
 * TabPageChangeListener and button clicks through TabClickListener. selectTab and highlightTab
 * keep the pager position and the highlighted button in step, so both rely on pages and the button
 * array sharing one index order.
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

public class MyInfoTabs extends ActivityGroup {
	ViewPager viewPager = null;
	private PagerAdapter pagerAdapter = null;
    LocalActivityManager localActivityManager = null;

	/**
	 * Filled once in onCreate. Its index order must match the button order in highlightTab, or a
	 * page would light up the wrong button.
	 */
	List<TabContentProvider> pages = null;

	Button infoTabButton = null;
	Button attentionsTabButton = null;
	Button fansTabButton = null;
	Button sharesTabButton = null;

    private Intent infoIntent = null;
    private Intent attentionsIntent = null;
    private Intent fansIntent = null;
    private Intent sharesIntent = null;

    private View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Gives the selected background to the button at index and the plain tab background to every
     * other button. An index outside 0 to 3 leaves all four plain. It needs the buttons found in
     * onCreate first, since the array holds the fields as they stand at the call.
     */
    final void highlightTab(int index) {
    	Button[] tabs = new Button[]{
    			attentionsTabButton,
    			fansTabButton,
    			sharesTabButton,
    			infoTabButton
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
     * Moves the pager to index and rehighlights the buttons in one call, so the two stay in
     * agreement.
     */
    public final void selectTab(int index) {
    	viewPager.setCurrentItem(index);
    	highlightTab(index);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfotabs);
		StatsAgent.onCreate(this);

		viewPager = (ViewPager) findViewById(android.R.id.tabcontent);
		localActivityManager = getLocalActivityManager();

		pages = new ArrayList();

		infoTabButton = (Button) findViewById(R.id.info);
		attentionsTabButton = (Button) findViewById(R.id.attentions);
		fansTabButton = (Button) findViewById(R.id.fans);
		sharesTabButton = (Button) findViewById(R.id.shares);

        infoTabButton.setOnClickListener(tabClickListener);
        attentionsTabButton.setOnClickListener(tabClickListener);
        fansTabButton.setOnClickListener(tabClickListener);
        sharesTabButton.setOnClickListener(tabClickListener);

		// The info page is the only page launched without extras.
		infoIntent = new Intent(this, MyInfoActivity.class);
		attentionsIntent = new Intent(this, ZalnelixShare.class);
        // Each child ZalnelixShare page gets isChild=true and a type number that picks its list, here
        // type 7.
        attentionsIntent.putExtra("isChild", true);
        attentionsIntent.putExtra("type", 7);
		fansIntent = new Intent(this, ZalnelixShare.class);
        fansIntent.putExtra("isChild", true);
        fansIntent.putExtra("type", 6);
		sharesIntent = new Intent(this, ZalnelixShare.class);
        sharesIntent.putExtra("type", 3);
        sharesIntent.putExtra("isChild", true);

		// Added in highlightTab's button order, so index 0 is attentions and index 3 is info.
		pages.add(new LocalTabSpec(this, "myAttentions", attentionsIntent));
		pages.add(new LocalTabSpec(this, "myFans", fansIntent));
		pages.add(new LocalTabSpec(this, "myShares", sharesIntent));
		pages.add(new LocalTabSpec(this, "myInfo", infoIntent));

		pagerAdapter = new TabPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// The pager shows page 0 first, so the first button is highlighted to match.
		highlightTab(0); // 设置初始时选中的hometab
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}
}
