/*
 * Hosts four tabs: the profile screen, plus three ZalnelixShare lists told apart by a "type" extra
 * and marked "isChild". The title text opens a popup list of tabTitles, handled by
 * DropDownClickListener (given the display width) and TabItemClickListener. tabTitles is in the
 * same order as the tabs, so a list position can serve as a tab index, and setTitleForTab keeps
 * the title in step. StatsAgent is called from onCreate, onResume and onPause.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.stats.agent.StatsAgent;

public class MyInfoTabActivity extends TabActivity {
    private Intent myInfoIntent = null;
    private Intent attentionIntent = null;
    private Intent likesIntent = null;
    private Intent sharesIntent = null;

    /**
     * The order must match the addTab sequence below, so that index n names tab n; for example,
     * index 1 is the shares tab.
     */
    final String[] tabTitles = new String[] { "我的资料", "我的分享", "我关注的", "我喜欢的" };
    TextView titleText = null;

    // Title with drop down arrow
    // 点击TitleBar中的向下三角形显示下列菜单
    private ListView dropdownList = null;
    PopupWindow dropdownWindow = null;

    /**
     * The index must be 0 to 3, or the array access throws.
     */
    final void setTitleForTab(int index) {
        titleText.setText(tabTitles[index]);
    }

    /**
     * Switching tabs in code does not touch titleText, so the title is set explicitly as well.
     */
    public final void showMySharesTab() {
        this.getTabHost().setCurrentTab(1);
        this.setTitleForTab(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i("ZalnelixShare", "onActivityResult====" + requestCode + ";" + resultCode + ";" + intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatsAgent.onCreate(this);
        setContentView(ResourceUtils.getIdentifier(this, "layout", "myinfo_tabs"));
        this.setTitle("我的资料，我的粉丝，我的关注，我的分享");

        myInfoIntent = new Intent(this, MyInfoActivity.class);
        attentionIntent = new Intent(this, ZalnelixShare.class);
        attentionIntent.putExtra("isChild", true);
        // The type values 7, 6 and 3 pick which list ZalnelixShare shows; "isChild" marks it as
        // hosted inside this tab.
        attentionIntent.putExtra("type", 7);
        // 我喜欢的
        likesIntent = new Intent(this, ZalnelixShare.class);
        likesIntent.putExtra("isChild", true);
        likesIntent.putExtra("type", 6);
        // 我的分享
        sharesIntent = new Intent(this, ZalnelixShare.class);
        sharesIntent.putExtra("type", 3);
        sharesIntent.putExtra("isChild", true);

        // Tabs are added in the tabTitles order: profile, shares, followed, liked.
        final TabHost tabHost = this.getTabHost();
        // 我的资料
        tabHost.addTab(tabHost
                .newTabSpec("main_myinfo")
                .setIndicator(ResourceUtils.getString(this, "main_myinfo"))
                .setContent(myInfoIntent));
        // 我的分享
        tabHost.addTab(tabHost
                .newTabSpec("main_myshares")
                .setIndicator(ResourceUtils.getString(this, "main_myshares"))
                .setContent(sharesIntent));
        // 我关注的tab
        tabHost.addTab(tabHost
                .newTabSpec("main_myattshares")
                .setIndicator(ResourceUtils.getString(this, "main_myatts"))
                .setContent(attentionIntent));
        // 我喜欢的tab
        tabHost.addTab(tabHost
                .newTabSpec("main_mylikes")
                .setIndicator(ResourceUtils.getString(this, "main_mylikes"))
                .setContent(likesIntent));

        // Must be resolved before the listener is attached and before setTitleForTab(0) at the
        // end.
        titleText = (TextView) this.findViewById(R.id.main_title);

        // 构造下拉菜单
        this.dropdownList = new ListView(this);
        this.dropdownList.setAdapter(new ArrayAdapter<String>(this, R.layout.group_item, android.R.id.text1,
                tabTitles));
        this.dropdownList.setSelector(R.drawable.share_selector);
        this.dropdownList.setCacheColorHint(0);
        this.dropdownList.setDivider(getResources().getDrawable(R.drawable.line));
        this.dropdownList.setDividerHeight(2);
        // 200 pixels wide with content height. It is focusable, so it takes key and touch focus
        // while shown.
        this.dropdownWindow = new PopupWindow(this.dropdownList, 200, LayoutParams.WRAP_CONTENT, true);
        this.dropdownWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.group_bg));

        this.dropdownList.setOnItemClickListener(new TabItemClickListener(this));

        // 获取窗体宽度
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in pixels is read once here and handed to the title's click listener.
        final int displayWidth = dm.widthPixels;

        // TitleBar 单击事件
        titleText.setOnClickListener(new DropDownClickListener(this, displayWidth));
        // Tab 0 is current after setup, so the title starts as its name.
        this.setTitleForTab(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each StatsAgent call sits in its matching lifecycle callback, after the super call.
        StatsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsAgent.onResume(this);
    }
}
