/*
 * Tests the More screen's account button, version check and about entry. When signed in, the
 * account button shows a dialog: the positive button logs out and removes the stored login keys,
 * and the negative one opens the login screen in switch mode with the current login kept. Once
 * logged out, the same button goes straight to the login screen.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zalnelix.phone.android.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	private static MoreActivity more() {
		return Robolectric.buildActivity(MoreActivity.class).setup().get();
	}

	@Test
	public void logoutClearsTheLogin() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The last used username is stored as well, so the test can check that logout removes it
		// too.
		prefs.edit().putString("last_login_username", "zhangsan").commit();
		MoreActivity more = more();
		more.findViewById(R.id.more_usermgr).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets any work the click queued on the main looper finish before the preferences are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.contains("login_userid"));
		assertFalse(prefs.contains("login_password"));
		assertFalse(prefs.contains("last_login_username"));

		// logged out, the account button opens the login screen
		more.findViewById(R.id.more_usermgr).performClick();
		// The logged-out path opens the login screen with switchUser off.
		assertFalse(startNext(UserLogin.class, 5000).switchUser);
	}

	@Test
	public void switchUserOpensTheLoginInSwitchMode() {
		AppTestSupport.startServer();
		signIn("2", "lisi");
		MoreActivity more = more();
		more.findViewById(R.id.more_usermgr).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(startNext(UserLogin.class, 5000).switchUser);
		// Switching user leaves the stored user id untouched until a new login happens.
		assertEquals("2", PreferenceManager.getDefaultSharedPreferences(more).getString("login_userid", ""));
	}

	@Test
	public void aboutShowsTheVersionAndUpdateCheckTheNotice() {
		AppTestSupport.startServer();
		MoreActivity more = more();
		more.findViewById(R.id.more_versioncheck).performClick();
		// The version check shows its notice on the More screen itself; no new screen is started.
		assertTrue(screenText(more.getWindow().getDecorView()).contains("检测新版本"));
		more.findViewById(R.id.more_aboutus).performClick();
		AboutUs about = startNext(AboutUs.class, 5000);
		// The about screen shows the version text.
		assertTrue(screenText(about.getWindow().getDecorView()).contains("1.0"));
	}
}
