/*
 * Tests UserLogin, the sign-in screen, against the test server and the default shared preferences.
 * open() passes the "swtichUser" extra, and logIn() fills both fields and presses the login
 * button. A good sign-in stores the user's id, name, nickname, avatar, info and time, sets
 * RESULT_OK and remembers the name for the next open. No stored value equals the password.
 * Cancelling records a flag and ends the helper thread. In switch mode, a sign-in or successful
 * registration restarts WelcomeActivity with clear-top and new-task flags.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalnelix.phone.android.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

	static UserLogin open(boolean switchUser) {
		// The extra key must match the one UserLogin reads. With any other spelling, open(true)
		// would not enter switch mode.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLogin.class).putExtra("swtichUser", switchUser);
		return Robolectric.buildActivity(UserLogin.class, intent).setup().get();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void logIn(UserLogin login, String name, String password) {
		login.usernameInput.setText(name);
		login.passwordInput.setText(password);
		login.findViewById(R.id.btnLogin).performClick();
	}

	@Test
	public void loginStoresTheUser() {
		AppTestSupport.startServer();
		UserLogin login = open(false);
		logIn(login, "zhangsan", "123456");
		idleUntil(login::isFinishing, 10000);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		SharedPreferences p = prefs();
		assertEquals("1", p.getString("login_userid", ""));
		assertEquals("zhangsan", p.getString("login_username", ""));
		assertEquals("张三", p.getString("login_usernickname", ""));
		assertEquals("http://image.example/avatar/1_48px.jpg", p.getString("login_useravatar", ""));
		assertTrue(p.getString("login_userinfo", "").contains("zhangsan@mail.example"));
		assertEquals("zhangsan", p.getString("last_login_username", ""));
		// login_dateline is a millisecond time set during this test, so it lies within the last
		// minute.
		assertTrue(System.currentTimeMillis() - p.getLong("login_dateline", 0) < 60000);
		assertFalse(p.getAll().containsValue("123456"));
		// A new screen prefills the last signed-in name.
		assertEquals("zhangsan", open(false).usernameInput.getText().toString());
	}

	@Test
	public void emptyFieldsAndWrongPasswordStoreNothing() {
		AppTestSupport.startServer();
		UserLogin login = open(false);
		// An empty password moves focus to the password box, and a blank name moves it to the name
		// box.
		logIn(login, "lisi", "");
		assertTrue(login.passwordInput.hasFocus());
		logIn(login, " ", "123456");
		assertTrue(login.usernameInput.hasFocus());
		// A wrong password shows a failure toast, keeps the screen open and stores no user.
		logIn(login, "lisi", "654321");
		idleUntil(() -> "登录失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertFalse(login.isFinishing());
		assertFalse(prefs().contains("login_userid"));

		// Toggling the remember box before a good login still stores the user, but leaves
		// last_login_username empty.
		login.findViewById(R.id.cbRememberLogin).performClick();
		logIn(login, "lisi", "123456");
		idleUntil(login::isFinishing, 10000);
		assertEquals("2", prefs().getString("login_userid", ""));
		assertEquals("", prefs().getString("last_login_username", null));
	}

	@Test
	public void cancelIsRememberedAndSwitchUserRestartsTheStart() throws Exception {
		AppTestSupport.startServer();
		ActivityController<UserLogin> c = Robolectric.buildActivity(UserLogin.class).setup();
		UserLogin login = c.get();
		login.findViewById(R.id.main_left_button).performClick();
		assertTrue(login.isFinishing());
		// The helper's looper thread is captured before destroy. That lets the test check that
		// destroy ends the thread and drops the activity from AppHelper.instances.
		Thread helper = login.helper.getHandler().getLooper().getThread();
		c.pause().stop().destroy();
		helper.join(5000);
		assertFalse(helper.isAlive());
		assertFalse(AppHelper.instances.containsKey(login));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
		assertTrue(prefs().getBoolean("login_canceled", false));

		// In switch mode a good login starts WelcomeActivity with switchUser true instead of
		// returning RESULT_OK.
		login = open(true);
		logIn(login, "wangwu", "123456");
		idleUntil(login::isFinishing, 10000);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("switchUser", false));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
		assertNotEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("3", prefs().getString("login_userid", ""));

		login = open(true);
		login.findViewById(R.id.btnRegister).performClick();
		// The registration result is delivered by hand with RESULT_OK and no data, and that alone
		// triggers the same restart.
		shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, null);
		next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
	}
}
