/*
 * Walks from MoreActivity into Settings and on to the push notification screen, clicking
 * preference rows the way a user would. click() finds the row whose preference has the given key,
 * performs an item click on it and idles the main looper so posted work lands before the asserts.
 * The test checks three things. A default shared preference flips. The Wi-Fi-only update row shows
 * a restart toast. Turning push off changes that screen's summary and stops ServiceManager from
 * starting a service.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.pull.common.NotificationSettingsActivity;
import com.zalnelix.phone.android.pull.service.zhufu.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Taps the row of the preference with this key, as the user does. */
	private static void click(PreferenceActivity screen, String key) {
		// Every adapter position is scanned. A key on no row clicks nothing, so the failure shows
		// up at a later assertion rather than here.
		ListView list = screen.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey()))
				shadowOf(list).performItemClick(i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensThePushSettingsAndKeepsASwitch() {
		AppTestSupport.startServer();
		Application app = RuntimeEnvironment.getApplication();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_setting).performClick();
		Settings settings = startNext(Settings.class, 5000);
		click(settings, "pref_notification_pm_enabled");
		// The read defaults to true, so false proves the click stored a value.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_notification_pm_enabled", true));
		click(settings, "pref_notice_update_onlyinwifi");
		assertEquals("设置将在下次启动后生效", ShadowToast.getTextOfLatestToast());

		click(settings, "pref_push_notification_setting");
		NotificationSettingsActivity push = startNext(NotificationSettingsActivity.class, 5000);
		assertTrue(screenText(push.getListView()).startsWith("接收推送消息\n接收推送消息\n声音\n"));
		click(push, "SETTINGS_NOTIFICATION_ENABLED");
		// With push notifications switched off, starting ServiceManager must record no service
		// start.
		new ServiceManager(app).startService();
		assertNull(shadowOf(app).getNextStartedService());
		// A freshly built screen reads the stored switch, so its summary now shows the off state.
		push = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
		assertTrue(screenText(push.getListView()).startsWith("接收推送消息\n不接收推送消息\n"));
	}
}
