/*
 * Robolectric tests of the sign-up screen reached from the login screen. A successful sign-up must
 * open MyInfoEditor with from=reg, add the e-mail to the server's users dump, and store the
 * username and user id, but not the plain password, in the login preferences. RESULT_OK must then
 * travel back through the register and login screens. An invalid form must focus the field at
 * fault and toast a hint. A taken username must toast an error without starting a screen, changing
 * the users or finishing.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalnelix.phone.android.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterTest {

	/**
	 * Clicks the login screen's register button and takes the UserRegister it starts, waiting up
	 * to 5000 ms; both screens use the id R.id.btnRegister for their button.
	 */
	static UserRegister open(UserLogin login) {
		login.findViewById(R.id.btnRegister).performClick();
		return startNext(UserRegister.class, 5000);
	}

	/**
	 * Sets all four fields before the click, so the click handler sees every value; each call
	 * overwrites whatever an earlier call left in the fields.
	 */
	static void register(UserRegister reg, String name, String password, String confirm, String email) {
		reg.usernameInput.setText(name);
		reg.passwordInput.setText(password);
		reg.passwordConfirmInput.setText(confirm);
		reg.emailInput.setText(email);
		reg.findViewById(R.id.btnRegister).performClick();
	}

	@Test
	public void registerCreatesTheUserAndOpensTheEditor() {
		AppTestSupport.startServer();
		UserLogin login = UserLoginTest.open(false);
		UserRegister reg = open(login);
		register(reg, "xiaoming", "abc123", "abc123", "xm@mail.example");
		// The editor gets up to 10000 ms, twice open's wait, as it only appears after the
		// registration has reached the server.
		MyInfoEditor editor = startNext(MyInfoEditor.class, 10000);
		assertEquals("reg", editor.getIntent().getStringExtra("from"));
		assertTrue(((String) server("dump", "users")).contains("\"xm@mail.example\""));
		assertEquals("xiaoming", UserLoginTest.prefs().getString("login_username", ""));
		assertEquals("5", UserLoginTest.prefs().getString("login_userid", ""));
		// No preference value may equal the plain password, whatever key it is stored under.
		assertFalse(UserLoginTest.prefs().getAll().containsValue("abc123"));

		// Robolectric does not pass results back on its own, so the editor's RESULT_OK is handed
		// to the register screen and then whatever result code that screen set is handed to the
		// login screen; both must finish and login must end with RESULT_OK.
		shadowOf(reg).receiveResult(editor.getIntent(), Activity.RESULT_OK, new Intent());
		assertTrue(reg.isFinishing());
		shadowOf(login).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), null);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void refusalsFocusTheFieldAndTakenNameIsShown() {
		AppTestSupport.startServer();
		UserRegister reg = open(UserLoginTest.open(false));
		// Only the confirmation is empty, so focus and toast must point at the confirm field.
		register(reg, "xiaoming", "abc123", "", "xm@mail.example");
		assertTrue(reg.passwordConfirmInput.hasFocus());
		assertEquals("请再输入一次密码", ShadowToast.getTextOfLatestToast());
		// An empty username only has its focus checked; the toast text is not asserted here.
		register(reg, "", "abc123", "abc123", "xm@mail.example");
		assertTrue(reg.usernameInput.hasFocus());
		register(reg, "xiaoming", "abc123", "abc123", "");
		assertTrue(reg.emailInput.hasFocus());
		assertEquals("请输入E-mail", ShadowToast.getTextOfLatestToast());

		// Snapshot taken before trying zhangsan, a name the server already holds, so the refusal
		// can be shown to leave the users unchanged.
		String users = (String) server("dump", "users");
		register(reg, "zhangsan", "abc123", "abc123", "zs2@mail.example");
		idleUntil(() -> "用户名已经存在，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000);
		// The refused attempt must not have started any activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(users, server("dump", "users"));
		assertFalse(reg.isFinishing());
	}
}
