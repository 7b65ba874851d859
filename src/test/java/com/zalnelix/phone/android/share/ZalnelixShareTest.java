/*
 * Robolectric tests for the share grid screen, run against a local HTTP test server that
 * AppTestSupport starts. Shares are published through plain GET requests. The screen is opened
 * either inside its tab host or directly with a "type" extra. The tests then poll with idleUntil
 * until the screen's items list and loading flag settle. They cover paging on scroll, refresh by
 * button and by a pull-down drag, opening a share detail, the login that per-user lists need, a
 * failed load, and a refresh whose result arrives after the grid lays out again.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.model.ShareItem;
import com.zalnelix.phone.android.zhufu.ShareTabActivity;
import com.zalnelix.phone.android.zhufu.UserLogin;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZalnelixShareTest {

	/** Publishes a share as the editor does (the stand-in server takes its fields as a query too). */
	public static void post(int uid, String content) throws Exception {
		// Opening and closing the stream is what sends the request; the response body is never
		// read.
		new URL("http://service.example/share.php?mod=post&uid=" + uid + "&content=" + content).openStream().close();
	}

	/**
	 * Builds one single-pointer touch event at x=50 and the given y, with equal down and event
	 * times, and dispatches it straight to the grid.
	 */
	static void drag(ZalnelixShare share, int action, float y) {
		long now = SystemClock.uptimeMillis();
		share.gridView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
	}

	/**
	 * Flattens every text shown in the activity's window into one string.
	 */
	static String text(Activity activity) {
		return screenText(activity.getWindow().getDecorView());
	}

	@Test
	public void latestFeedPagesRefreshesAndOpensAShare() throws Exception {
		AppTestSupport.startServer();
		for (int i = 1; i <= 20; i++)
			post(2, "share" + i);
		// setup() runs create, start and resume, and the tab host's current activity is the
		// latest-feed grid.
		ShareTabActivity tabs = Robolectric.buildActivity(ShareTabActivity.class).setup().get();
		ZalnelixShare share = (ZalnelixShare) tabs.getCurrentActivity();
		// The first page holds 20 items, yet the notice says 26: the 20 shares posted above plus 6
		// the server already holds.
		idleUntil(() -> share.items.size() == 20 && !share.isLoading(), 60000);
		assertTrue(text(share).contains("共26条分享记录"));
		assertTrue(text(share).contains("share20"));

		// Selecting the last of the 20 rows loads the next page, adding the remaining 26 - 20 = 6.
		// The oldest post, share1, ends the list; the "\n" keeps share10 to share19 from matching.
		share.gridView.setSelection(19);
		idleUntil(() -> share.items.size() == 26 && !share.isLoading(), 10000);
		assertTrue(text(share).contains("share1\n"));
		// The grid is scrolled back to the top before the refresh; the refresh reloads only the
		// first page, so the count drops back to 20.
		share.gridView.setSelection(0);
		idleUntil(() -> share.gridView.getFirstVisiblePosition() == 0, 1000);
		share.findViewById(R.id.activity_manleshare_imagebutton_refresh).performClick();
		idleUntil(() -> !share.isLoading(), 10000);
		assertEquals(20, share.items.size());

		post(3, "fresh");
		// The drag moves from y=100 to y=600, 500 px down. The update bar must report state 4
		// before release and return to state 1 once the reload ends.
		drag(share, MotionEvent.ACTION_DOWN, 100);
		drag(share, MotionEvent.ACTION_MOVE, 100);
		drag(share, MotionEvent.ACTION_MOVE, 600);
		assertEquals(4, share.updateBar.getState());
		drag(share, MotionEvent.ACTION_UP, 600);
		idleUntil(() -> share.updateBar.getState() == 1, 10000);
		// The new post leads the list, the page still holds 20 items, and the total becomes 26 + 1
		// = 27.
		assertEquals(20, share.items.size());
		assertEquals("fresh", ((ShareItem) share.items.getFirst()).content);
		assertTrue(text(share).contains("共27条分享记录"));

		// Row 0 is now "fresh", so row 1 is share20; the detail intent carries that item as the
		// serializable "share" extra.
		share.gridView.performItemClick(share.gridView.getChildAt(1), 1, 1);
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShareDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("share20", ((ShareItem) detail.getSerializableExtra("share")).content);
	}

	@Test
	public void listsOfOneUserNeedALogin() {
		AppTestSupport.startServer();
		// Type 3 lists one user's own shares; with nobody signed in, opening it toasts and starts
		// UserLogin for a result with request code 1001.
		ActivityController<ZalnelixShare> c = Robolectric.buildActivity(ZalnelixShare.class,
				new Intent().putExtra("type", 3)).setup();
		ZalnelixShare share = c.get();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		IntentForResult login = shadowOf(share).getNextStartedActivityForResult();
		assertEquals(UserLogin.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(1001, login.requestCode);

		AppTestSupport.signIn("3", "wangwu");
		// The controller is paused and stopped so that the result arrives as it would behind the
		// login screen. Restarting and resuming then starts the load for user 3, who has one
		// share.
		c.pause().stop();
		shadowOf(share).receiveResult(login.intent, Activity.RESULT_OK, null);
		c.restart().resume();
		idleUntil(() -> share.items.size() == 1 && !share.isLoading(), 10000);
		assertEquals("3", ((ShareItem) share.items.getFirst()).uid);
		assertTrue(text(share).contains("共1条分享记录"));

		// Type 5 with a signed-in user shows its empty-list text once the load ends.
		ZalnelixShare mentions = Robolectric.buildActivity(ZalnelixShare.class, new Intent().putExtra("type", 5)).setup().get();
		idleUntil(() -> text(mentions).contains("还没有人提到我"), 10000);

		// Clearing the preferences drops the sign-in and sets login_canceled; type 6 then shows
		// the not-logged-in text and starts no login screen.
		PreferenceManager.getDefaultSharedPreferences(share).edit().clear().putBoolean("login_canceled", true).commit();
		ZalnelixShare likes = Robolectric.buildActivity(ZalnelixShare.class, new Intent().putExtra("type", 6)).setup().get();
		assertTrue(text(likes).contains("您尚未登录"));
		assertNull(shadowOf(likes).getNextStartedActivityForResult());
	}

	@Test
	public void aFailedLoadIsReportedAndNotTakenForAnUpdate() {
		AppTestSupport.startServer();
		AppTestSupport.signIn("4", "zhaoliu");
		// With the server stopped, the loaded flag still becomes true. The screen shows the load
		// error, and no last-update key is written; the key's suffix is the list type, 6.
		server("stop");
		ZalnelixShare likes = Robolectric.buildActivity(ZalnelixShare.class, new Intent().putExtra("type", 6)).setup().get();
		idleUntil(() -> likes.loaded, 30000);
		assertTrue(text(likes).contains("加载分享数据出错"));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(likes).contains("pref_last_update_share_6"));
	}

	@Test
	public void aRefreshReachesTheGridOnlyWithItsNotice() throws Exception {
		AppTestSupport.startServer();
		AppTestSupport.signIn("1", "zhangsan");
		ZalnelixShare mine = Robolectric.buildActivity(ZalnelixShare.class, new Intent().putExtra("type", 3)).setup().get();
		// User 1 starts with two shares, and the delete request removes the one with sid 4.
		idleUntil(() -> mine.items.size() == 2 && !mine.isLoading(), 10000);
		new URL("http://service.example/share.php?mod=del&uid=1&sid=4").openStream().close();
		List<Runnable> loads = new ArrayList<>();
		// From here AsyncTask work is collected instead of run. loads.get(0).run() then runs the
		// refresh's background part on the test thread, and its result is posted after the layout
		// below.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		mine.findViewById(R.id.activity_manleshare_imagebutton_refresh).performClick();
		loads.get(0).run();
		// the grid lays out again before the refreshed list is handed to it
		mine.gridView.layout(0, 0, 480, 800);
		// The list reaching one item shows that the refreshed result was applied even though the
		// grid laid out in between.
		idleUntil(() -> mine.items.size() == 1, 5000);
	}
}
