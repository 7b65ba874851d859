/*
 * Shows shared-content lists in a TabHost, one ZalnelixShare child per tab, each with isChild set
 * and its own type number. The title view above the tabs shows the current tab's name from
 * tabTitles. Tapping it opens a popup list of all those names through PopupAnchorClickListener,
 * and picks in that list go to ShareTabItemClickListener. onTabChanged keeps the title in step
 * with the selected tab. searchIntent is built but not added as a tab.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.stats.agent.StatsAgent;

public class ShareTabActivity extends TabActivity implements TabHost.OnTabChangeListener {
    private Intent latestIntent = null;
    private Intent hotestIntent = null;
    private Intent aroundIntent = null;
    private Intent shoppingIntent = null;
    Intent searchIntent = null;
	
	/**
	 * Indexed by tab position, so entries 0 to 3 must follow the order the tabs are added: latest,
	 * hottest, shopping, nearby shares. Entry 4, nearby users, has no tab and appears only in the
	 * popup list.
	 */
	final String[] tabTitles = new String[] {
                              "最新",
                              "最热门",
                              "逛街",
                              "附近的分享",
                              "附近的用户"
	                                   };
	TextView titleView = null;
	private ImageButton searchButton = null;
	private ListView menuList = null;
	PopupWindow menuPopup = null;

	/**
	 * tabIndex must be below 5, and titleView must already be found.
	 */
	final void updateTitle(int tabIndex) {
		titleView.setText(tabTitles[tabIndex]);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// Only forwards to the default dispatch.
		return super.dispatchTouchEvent(e);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatsAgent.onCreate(this);
		setContentView(ResourceUtils.getResId(this,
                       "layout", "sharetabs"));
		setTitle("最新，最热，周边，搜索");
		latestIntent = new Intent(this, ZalnelixShare.class);
		latestIntent.putExtra("type", 0);
		latestIntent.putExtra("isChild", true);
		hotestIntent = new Intent(this, ZalnelixShare.class);
		hotestIntent.putExtra("type", 1);
		hotestIntent.putExtra("isChild", true);
		aroundIntent = new Intent(this, ZalnelixShare.class);
		aroundIntent.putExtra("type", 2);
		aroundIntent.putExtra("isChild", true);
		shoppingIntent = new Intent(this, ZalnelixShare.class);
		shoppingIntent.putExtra("type", 8);
		shoppingIntent.putExtra("isChild", true);
        searchIntent = new Intent(this, SearchAcitivty.class);
        TabHost tabHost = getTabHost();

        // The order of these calls sets the indices that updateTitle uses (0 latest, 1 hottest, 2
        // shopping, 3 nearby), even though the intents were built in a different order.
        tabHost.addTab(tabHost.newTabSpec("main_share_latest")
                       .setIndicator(ResourceUtils.getTextByName(this, "main_share_latest"))
                       .setContent(latestIntent));
        tabHost.addTab(tabHost.newTabSpec("main_share_hotest")
                       .setIndicator(ResourceUtils.getTextByName(this, "main_share_hotest"))
                       .setContent(hotestIntent));
        tabHost.addTab(tabHost.newTabSpec("main_share_shopping")
                       .setIndicator(ResourceUtils.getTextByName(this, "main_share_shopping"))
                       .setContent(shoppingIntent));
        tabHost.addTab(tabHost.newTabSpec("main_share_around")
                       .setIndicator(ResourceUtils.getTextByName(this, "main_share_around"))
                       .setContent(aroundIntent));
        
        titleView = (TextView) findViewById(R.id.txt_username);
        searchButton = (ImageButton) findViewById(R.id.ImageButton01);
        menuList = new ListView(this);
        menuList.setAdapter(new ArrayAdapter(this, R.layout.group_item, android.R.id.text1, tabTitles));
        menuList.setSelector(R.drawable.share_selector);
        menuList.setDivider(getResources().getDrawable(R.drawable.line));
        menuList.setDividerHeight(2);
        menuList.setCacheColorHint(0x0);
        // The popup is 200 pixels wide with wrap-content height, and it is focusable, so it takes
        // input while open.
        menuPopup = new PopupWindow(menuList, 200, WindowManager.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.group_bg));
        menuList.setOnItemClickListener(new ShareTabItemClickListener(this));
        searchButton.setOnClickListener(new SearchButtonClickListener(this));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The screen width in pixels is handed to the listener that shows the popup.
        titleView.setOnClickListener(new PopupAnchorClickListener(this, screenWidth));
        // Shows the first tab's title at start, since the host begins on tab 0.
        updateTitle(0);
        tabHost.setOnTabChangedListener(this);
	}

	public void onTabChanged(String tabId) {
		// The tab id is ignored, and the title follows the host's current index.
		updateTitle(getTabHost().getCurrentTab());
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
