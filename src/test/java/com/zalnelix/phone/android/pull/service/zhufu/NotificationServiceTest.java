/*
 * Runs one Robolectric test of push notifications. Creating WelcomeActivity starts two services,
 * and the second must be NotificationService. A message added to the test server is fetched when
 * the service's handler looper is idled. It is posted under the id the server returned, opens
 * WelcomeActivity, is recorded in PullServerDb and is reported back to the server. It must not
 * return after being cleared. With notifications turned off in preferences, ServiceManager starts
 * no service.
 */
package com.zalnelix.phone.android.pull.service.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.pull.util.Constants;
import com.zalnelix.phone.android.pull.util.PullServerDb;
import com.zalnelix.phone.android.zhufu.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

	@Test
	public void aPushMessageIsNotifiedOnceRecordedAndReported() {
		AppTestSupport.startServer();
		Application app = RuntimeEnvironment.getApplication();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();
		shadowOf(app).getNextStartedService(); // ManlezhufuService
		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// The server returns the message id, which the test then expects as the notification id,
		// the stored id and the reported id.
		int id = (Integer) AppTestSupport.server("addPushMessage", "22", "新年快乐", "祝您新年快乐", "http://app.example/");

		ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create();
		NotificationService service = controller.get();
		// The service's work runs on its handler's looper, not the main looper, so that looper is
		// idled here.
		shadowOf(service.handler.getLooper()).idle();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notifications = shadowOf(manager);
		Notification n = notifications.getNotification(id);
		assertEquals("祝您新年快乐", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(WelcomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(id, new PullServerDb(app).queryMsgId("22"));
		// The server's push counts must show message 22 under this id with a count of 1.
		assertTrue(AppTestSupport.server("dump", "pushCounts").toString().contains("22:" + id + ":1"));

		manager.cancelAll();
		// Six minutes on the service's looper runs whatever it schedules in that time. The
		// recorded message must not be notified again.
		shadowOf(service.handler.getLooper()).idleFor(Duration.ofMinutes(6));
		assertEquals(0, notifications.size());

		// commit writes the setting at once, so startService sees it on the next line.
		app.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(Constants.SETTINGS_NOTIFICATION_ENABLED, false).commit();
		new ServiceManager(welcome).startService();
		assertNull(shadowOf(app).getNextStartedService());
		controller.destroy();
	}
}
