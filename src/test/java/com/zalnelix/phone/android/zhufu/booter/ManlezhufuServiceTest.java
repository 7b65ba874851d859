/*
 * Robolectric tests of the notifications ManlezhufuService posts. Before each test the server is
 * started, user 1 (zhangsan) is signed in and the service is created and started; poll then runs
 * the service handler's looper six minutes ahead. A new follower must give the fan notification,
 * whose tap opens UserListActivity for user 1, and opening that screen cancels it. A kind switched
 * off in the default preferences posts nothing, private messages from two senders give one
 * notification, and a later poll with no news posts nothing.
 */
package com.zalnelix.phone.android.zhufu.booter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.zhufu.R;
import com.zalnelix.phone.android.zhufu.UserListActivity;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ManlezhufuServiceTest {
	private ManlezhufuService service;
	private NotificationManager manager;
	private ShadowNotificationManager notifications;

	@Before
	public void startService() {
		AppTestSupport.startServer();
		AppTestSupport.signIn("1", "zhangsan");
		// startCommand(0, 1) starts the service with no flags and start id 1.
		service = Robolectric.buildService(ManlezhufuService.class, new Intent()).create().startCommand(0, 1).get();
		manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(
				android.content.Context.NOTIFICATION_SERVICE);
		notifications = shadowOf(manager);
	}

	private void poll() {
		// idleFor moves the looper clock six minutes ahead and runs every message due by then, so
		// work the service posted with a delay of up to six minutes runs.
		shadowOf(service.handler.getLooper()).idleFor(Duration.ofMinutes(6));
	}

	private static String text(Notification n) {
		// Reads the notification's body text from its extras.
		return n.extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void aNewFanIsNotifiedAndItsScreenClearsIt() {
		// User 4 follows user 1; the expected text names zhaoliu, the name the server gives user
		// 4.
		ZhufuApi.setAttention("4", "1", true);
		poll();
		Notification fan = notifications.getNotification(R.id.notification_fan);
		assertEquals("zhaoliu关注了您", text(fan));
		// getSavedIntent returns the intent inside the PendingIntent, so its target and tuid extra
		// are checked without sending it.
		Intent tap = shadowOf(fan.contentIntent).getSavedIntent();
		assertEquals(UserListActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("1", tap.getStringExtra("tuid"));

		// Opening the screen with that same intent must cancel the fan notification.
		Robolectric.buildActivity(UserListActivity.class, tap).setup();
		assertNull(notifications.getNotification(R.id.notification_fan));
	}

	@Test
	public void aMutedKindPostsNothingAndNoNewsPostsNothing() {
		// Switches fan notifications off through the default preferences under
		// pref_notification_fan_enabled.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("pref_notification_fan_enabled", false).commit();
		ZhufuApi.setAttention("4", "1", true);
		ZhufuApi.sendPms("2", "lisi", "1", "你好");
		ZhufuApi.sendPms("3", "wangwu", "1", "在吗");
		poll();
		assertNull(notifications.getNotification(R.id.notification_fan));
		// Messages from two senders are summed in one notification that names 王五 and the count 2.
		assertEquals("王五等2人给您发送了私信", text(notifications.getNotification(R.id.notification_pm)));
		// No mention was sent, so no at notification may be posted.
		assertTrue(notifications.getNotification(R.id.notification_at) == null);

		// Cancelling everything first means a size of 0 after the next poll shows that news
		// already reported is not posted again.
		manager.cancelAll();
		poll();
		assertEquals(0, notifications.size());
	}
}
