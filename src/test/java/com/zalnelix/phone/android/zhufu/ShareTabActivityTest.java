/*
 * Checks the two tabbed share screens: ShareTabActivity with its title menu and tab widget, and
 * ShareTabs with its pager and buttons. cells() counts the grid of a child share activity. The
 * grid fills from the server asynchronously, so each test waits on that count before clicking.
 * Menu positions 0 and 1 swap the embedded activity and the title. Positions 3 and 4 start nearby
 * share and user lists with type 9, and the search buttons start SearchAcitivty. next() reads
 * recorded activity starts from the application shadow.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.share.ZalnelixShareTest;
import com.zalnelix.phone.android.share.ZalnelixShares;
import com.zalnelix.phone.android.share.ZalnelixUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTabActivityTest {

	static int cells(Activity share) {
		return ((GridView) share.findViewById(R.id.activity_manleshare_gridview1)).getCount();
	}

	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void titleMenuSwitchesTabsAndOpensNearbyLists() throws Exception {
		AppTestSupport.startServer();
		// Twenty posts are added before the screen opens, and the latest grid is then expected to
		// hold exactly 20 cells.
		for (int i = 1; i <= 20; i++)
			ZalnelixShareTest.post(1, "share" + i);
		ShareTabActivity tabs = Robolectric.buildActivity(ShareTabActivity.class).setup().get();
		Activity latest = tabs.getCurrentActivity();
		idleUntil(() -> cells(latest) == 20, 60000);

		tabs.titleView.performClick();
		assertTrue(tabs.menuPopup.isShowing());
		ListView menu = (ListView) tabs.menuPopup.getContentView();
		// Menu position 1 swaps in the hot list, whose intent carries type 1, and retitles the
		// screen.
		menu.performItemClick(null, 1, 1);
		Activity hot = tabs.getCurrentActivity();
		assertEquals(1, hot.getIntent().getIntExtra("type", -1));
		assertEquals("最热门", tabs.titleView.getText());
		idleUntil(() -> screenText(hot.getWindow().getDecorView()).contains("陆家嘴的夜景"), 10000);

		// Choosing a tab also retitles the screen. Menu entry 0 then brings back the same latest
		// activity instance, which must still hold its 20 cells once loading stops.
		tabs.getTabWidget().getChildTabViewAt(2).performClick();
		assertEquals("逛街", tabs.titleView.getText());
		menu.performItemClick(null, 0, 0);
		assertEquals(latest, tabs.getCurrentActivity());
		idleUntil(() -> !((ZalnelixShare) latest).isLoading(), 10000);
		assertEquals(20, cells(latest));

		// Positions 3 and 4 do not swap tabs. They start separate activities, read here in click
		// order.
		menu.performItemClick(null, 3, 3);
		Intent nearby = next();
		assertEquals(ZalnelixShares.class.getName(), nearby.getComponent().getClassName());
		assertEquals(9, nearby.getIntExtra("type", -1));
		menu.performItemClick(null, 4, 4);
		nearby = next();
		assertEquals(ZalnelixUsers.class.getName(), nearby.getComponent().getClassName());
		assertEquals(9, nearby.getIntExtra("type", -1));
		tabs.findViewById(R.id.ImageButton01).performClick();
		assertEquals(SearchAcitivty.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void pagerVariantShowsFeedsAndOpensSearch() {
		AppTestSupport.startServer();
		ShareTabs tabs = Robolectric.buildActivity(ShareTabs.class).setup().get();
		// Child activities are looked up by their LocalActivityManager ids; this default feed
		// shows 6 cells.
		Activity latest = tabs.getLocalActivityManager().getActivity("latestIntent");
		idleUntil(() -> cells(latest) == 6, 60000);
		assertTrue(screenText(tabs.getWindow().getDecorView()).contains("大家好，我是新来的"));
		// The view tagged "5" sits in the latest feed. The test waits for its layout width to
		// reach 200.
		View thumbnail = latest.getWindow().getDecorView().findViewWithTag("5");
		idleUntil(() -> thumbnail.getLayoutParams().width == 200, 10000);

		// The hot button moves the pager to page 1, whose activity fills its own grid.
		tabs.hotTabButton.performClick();
		assertEquals(1, tabs.viewPager.getCurrentItem());
		ZalnelixShare hot = (ZalnelixShare) tabs.getLocalActivityManager().getActivity("hotestIntent");
		idleUntil(() -> cells(hot) == 6, 10000);
		tabs.searchTabButton.performClick();
		assertEquals(SearchAcitivty.class.getName(), next().getComponent().getClassName());
	}
}
