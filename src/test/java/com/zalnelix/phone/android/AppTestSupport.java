package com.zalnelix.phone.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.image.StringUtil;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests and the start share: the stand-in server, waiting for the app, reading its screen. */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	/** Starts the stand-in server once per JVM (all sandboxes share it) and resets its data. */
	public static void startServer() {
		server("start", 80);
		// Each call resets the data, so a test does not see what earlier tests left on the server.
		server("reset");
	}

	/**
	 * Calls a public static method of StubServer by name (it lives in the default package, as it
	 * runs as a single source file), e.g. server("dump", "shares").
	 */
	public static Object server(String method, Object... args) {
		try {
			// The system class loader, not the test's, gives every Robolectric sandbox the same
			// StubServer class and its static state.
			for (Method m : ClassLoader.getSystemClassLoader().loadClass("StubServer").getMethods())
				if (m.getName().equals(method) && m.getParameterCount() == args.length)
					return m.invoke(null, args);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("no StubServer." + method);
	}

	/** Stores a login as UserLogin does after ZhufuApi.login succeeds. */
	public static void signIn(String uid, String username) {
		// commit rather than apply, so the login is written before the next step reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("login_userid", uid).putString("login_username", username)
				.putString("login_password", StringUtil.encodePassword("123456")).putLong("login_dateline", System.currentTimeMillis())
				.commit();
	}

	/** Runs the main looper until the condition holds (background tasks post their results there). */
	public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			// The looper is idled before each check, so queued tasks run at least once even when
			// the condition already holds.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// The timeout is checked after the condition, so a condition met at the last moment
			// still passes.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for the app");
			try {
				// The sleep lets background threads progress between idles.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the next Activity the app starts and brings it up, as the system would. */
	public static <T extends Activity> T startNext(Class<T> expected, long timeoutMillis) {
		Intent[] next = new Intent[1];
		// getNextStartedActivity consumes the intent. The array carries it out of the lambda.
		idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMillis);
		// Fails if the app started a different Activity first.
		if (!expected.getName().equals(next[0].getComponent().getClassName()))
			throw new AssertionError("started " + next[0].getComponent().getClassName());
		return Robolectric.buildActivity(expected, next[0]).setup().get();
	}

	/** The texts of the shown TextViews (buttons included), in screen order. */
	public static String screenText(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// Views that are not VISIBLE are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Empty texts are left out, so blank labels add no lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}
}
