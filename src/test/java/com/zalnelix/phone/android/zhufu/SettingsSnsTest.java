/*
 * Exercises the social-network binding rows of the Settings screen. open() builds Settings and
 * waits for its progress dialog to close. tick() clicks a checkbox preference, requires
 * OauthActivity to start, answers its newest alert dialog with the given button and waits for that
 * activity to finish. Each test starts the server and signs out of Kaixin first, so no session
 * carries over. Results are read from summaries, toasts, the "SNS" shared preferences and the
 * server's dump of bound accounts.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.lanterel.auth.KaixinAuth;
import com.umeng.api.activity.OauthActivity;
import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.zhufu.kaixin.KaixinTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsSnsTest {
	public static Settings open() {
		Settings s = Robolectric.buildActivity(Settings.class).setup().get();
		// Summaries are read right after open() returns, so they must not be read before the
		// loading dialog closes.
		idleUntil(() -> !s.progressDialog.isShowing(), 10000);
		return s;
	}

	/** Ticks the box and answers the Umeng sign-in screen it opens. */
	public static void tick(Settings s, CheckBoxPreference box, int answer) {
		box.performClick(s.getPreferenceScreen());
		// The sign-in answer goes through the latest alert dialog, so this relies on that dialog
		// being the one OauthActivity shows.
		OauthActivity oauth = startNext(OauthActivity.class, 5000);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(answer).performClick();
		idleUntil(oauth::isFinishing, 5000);
	}

	@Test
	public void bindingSinaStoresTheAccountAndShowsItsName() {
		AppTestSupport.startServer();
		KaixinTest.signOutKaixin();
		Settings s = open();
		assertEquals("尚未绑定", s.sinaSyncPref.getSummary());
		tick(s, s.sinaSyncPref, DialogInterface.BUTTON_POSITIVE);
		assertEquals("绑定新浪微博账号成功", ShadowToast.getTextOfLatestToast());
		// The stored uid carries a "sina_" prefix, and the summary shows the rest after those five
		// characters. For example, "sina_7" is shown as 当前账号:用户7.
		String uid = s.getSharedPreferences("SNS", 0).getString("sina_uid", "");
		assertTrue(uid, uid.startsWith("sina_"));
		String shown = "当前账号:用户" + uid.substring(5);
		assertEquals(shown, s.sinaSyncPref.getSummary());
		assertTrue((String) server("dump", "snsBound"), ((String) server("dump", "snsBound")).contains(uid));

		// Only the local preferences are cleared. A fresh Settings still shows the Sina account,
		// while the Tencent row stays unbound.
		s.getSharedPreferences("SNS", 0).edit().clear().commit();
		Settings again = open();
		assertEquals(shown, again.sinaSyncPref.getSummary());
		assertEquals("尚未绑定", again.tencSyncPref.getSummary());
	}

	@Test
	public void bindingKaixinShowsItsNameAndARefusalUnticksTheBox() throws Exception {
		AppTestSupport.startServer();
		KaixinTest.signOutKaixin();
		Settings s = open();
		s.kaixinSyncPref.performClick(s.getPreferenceScreen());
		// The argument varies the Kaixin sign-in reply: empty for a normal grant here, an error
		// parameter below and an empty scope in the next test.
		KaixinTest.signInOnThePage("");
		idleUntil(() -> "当前账号:网友kx1".equals("" + s.kaixinSyncPref.getSummary()), 5000);
		assertTrue(ShadowToast.showedToast("绑定开心网账号成功"));
		KaixinTest.signOutKaixin();
		// Signing out of Kaixin again does not remove the shown account: a new Settings still
		// reports it.
		assertEquals("当前账号:网友kx1", open().kaixinSyncPref.getSummary());

		// Clearing the stored session and unticking the box lets the next click start a fresh
		// binding. The error reply then gives the failure toast and leaves the box unticked.
		KaixinAuth.clearStoredSession(s);
		KaixinTest.signOutKaixin();
		s.kaixinSyncPref.setChecked(false);
		s.kaixinSyncPref.performClick(s.getPreferenceScreen());
		KaixinTest.signInOnThePage("&error=server_error");
		assertEquals("绑定开心网账号失败，您可以重新选中再次绑定", ShadowToast.getTextOfLatestToast());
		assertFalse(s.kaixinSyncPref.isChecked());
	}

	@Test
	public void aKaixinSignInThatGrantsNoScopeStillBinds() throws Exception {
		AppTestSupport.startServer();
		KaixinTest.signOutKaixin();
		Settings s = open();
		s.kaixinSyncPref.performClick(s.getPreferenceScreen());
		KaixinTest.signInOnThePage("&scope=");
		idleUntil(() -> "当前账号:网友kx1".equals("" + s.kaixinSyncPref.getSummary()), 5000);
	}

	@Test
	public void aRefusedSignInUnticksTheBox() {
		AppTestSupport.startServer();
		KaixinTest.signOutKaixin();
		Settings s = open();
		// The negative button refuses the sign-in: the box unticks, no renr_uid is stored and the
		// summary stays unbound.
		tick(s, s.renrSyncPref, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("绑定人人网账号失败", ShadowToast.getTextOfLatestToast());
		assertFalse(s.renrSyncPref.isChecked());
		assertNull(s.getSharedPreferences("SNS", 0).getString("renr_uid", null));
		assertEquals("尚未绑定", s.renrSyncPref.getSummary());
	}
}
