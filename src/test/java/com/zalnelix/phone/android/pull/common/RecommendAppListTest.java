/*
 * Runs Robolectric tests for the recommended-apps screen against the test server. They check that
 * the list is opened from the More screen and fills page by page as it is scrolled to the end.
 * They also check that icons download, that the end of the list is toasted, and that a row opens a
 * dialog whose positive button starts a VIEW intent for the app's download. Other tests cover a
 * page that arrives after the screen is gone, and failures of the list and of an icon. Each test
 * first clears the shared GlobalCache.
 */
package com.zalnelix.phone.android.pull.common;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.pull.util.GlobalCache;
import com.zalnelix.phone.android.zhufu.MoreActivity;
import com.zalnelix.phone.android.zhufu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecommendAppListTest {

	/** The list outlives the screen in a process-wide cache: each test starts as a fresh process. */
	@Before
	public void freshProcess() {
		GlobalCache cache = GlobalCache.getInstance();
		cache.getAppList().clear();
		cache.getAppListContents().clear();
		cache.getAppListExrContents().clear();
		// The image cache is cleared too, so icon downloads are really repeated in each test.
		cache.getImageCache().clear();
	}

	private static ListView open() {
		// The screen is reached by clicking the More screen's entry. startNext fails unless the
		// started activity is RecommendAppList within 5 seconds.
		Robolectric.buildActivity(MoreActivity.class).setup().get().findViewById(R.id.more_apprecommend).performClick();
		return (ListView) startNext(RecommendAppList.class, 5000).findViewById(R.id.recommend_app_list);
	}

	/** Scrolls to the last row and lets the list settle, as a fling to the end does. */
	private static void scrollToEnd(ListView list) {
		// setSelection only moves the list, so the idle scroll state is handed to the list's own
		// listener, read from AbsListView's private field.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
		l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void showsTheServersAppsPageByPage() {
		AppTestSupport.startServer();
		ListView list = open();
		// 11 adapter rows mark the first page. One scroll to the end raises this to 13, and the
		// next scroll only brings the no-more-results toast.
		idleUntil(() -> list.getAdapter().getCount() == 11, 10000);
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screenText(list).startsWith("推荐应用1\n第1个推荐应用的介绍\n推荐应用2\n"));
		ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.recommend_image_app);
		// The icon counts as downloaded once its drawable is 48 wide.
		idleUntil(() -> icon.getDrawable().getIntrinsicWidth() == 48, 10000);

		scrollToEnd(list);
		idleUntil(() -> list.getAdapter().getCount() == 13, 10000);
		assertTrue(screenText(list).contains("推荐应用12\n第12个推荐应用的介绍\n"));
		scrollToEnd(list);
		idleUntil(() -> "没有更多结果".equals(ShadowToast.getTextOfLatestToast()), 10000);

		// Position 1 is the second app, so the dialog and the download URL are those of app 2.
		shadowOf(list).performItemClick(1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("推荐应用2\n第2个推荐应用的介绍\n下载安装\n下次再说\n", screenText(dialog.getWindow().getDecorView()));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://app.example/download/app2.apk", download.getDataString());
	}

	/** Waits for the page fetch under way (the tasks run one at a time) and delivers its result. */
	private static void fetched() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time, so the countdown queued here runs only after
		// the fetch ahead of it. Idling the main looper then delivers that fetch's onPostExecute.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aPageThatArrivesAfterLeavingIsNotShownTwiceNextTime() throws Exception {
		AppTestSupport.startServer();
		ActivityController<RecommendAppList> first = Robolectric.buildActivity(RecommendAppList.class).setup();
		ListView list = first.get().findViewById(R.id.recommend_app_list);
		fetched();
		scrollToEnd(list);
		// The page fetch started by the scroll is still queued or running when the screen is
		// destroyed. The next fetched() completes it after the screen is gone.
		first.pause().stop().destroy();
		fetched();

		ListView again = open();
		scrollToEnd(again);
		fetched();
		// The reopened screen must end at 13 rows, as an uninterrupted run does, so the late page
		// was not added a second time.
		assertEquals(13, again.getAdapter().getCount());
	}

	@Test
	public void aFailedListOrIconIsReportedWithoutACrash() {
		AppTestSupport.startServer();
		// With the server stopped, the first fetch fails. The 30-second wait leaves room for the
		// connection to fail.
		server("stop");
		ListView list = open();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 30000);
		assertEquals("获取推荐应用列表失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
		// After the failure the adapter holds only one row.
		assertEquals(1, list.getAdapter().getCount());

		// back online, an app whose icon is gone; scrolling to the end loads the list
		AppTestSupport.startServer();
		server("addApp", "无图标应用", "http://app.example/none.png");
		List<Throwable> crashes = new ArrayList<>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Background-thread exceptions are collected instead of ending the run. The previous
		// handler is restored in finally.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		try {
			scrollToEnd(list);
			idleUntil(() -> list.getAdapter().getCount() == 11, 10000);
			list.setSelection(0);
			// The wait ends on either a crash or the missing icon's URL appearing in the image
			// cache.
			idleUntil(() -> !crashes.isEmpty() || GlobalCache.getInstance().getImageCache().containsKey("http://app.example/none.png"), 10000);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertTrue(screenText(list).startsWith("无图标应用\n"));
		// Comparing the list's text shows any collected exception in the failure message.
		assertEquals("[]", crashes.toString());
	}
}
