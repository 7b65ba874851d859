package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.pull.service.zhufu.NotificationService;
import com.zalnelix.phone.android.zhufu.booter.ManlezhufuService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void startShowsTheSplashThenTheMainTabs() {
		AppTestSupport.startServer();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(screenText(welcome.getWindow().getDecorView()).contains("1.0\n© 2011－2012 App.example, All Rights Reserved."));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// getNextStartedService removes services in start order, so these two lines also require
		// ManlezhufuService to start before NotificationService.
		assertEquals(ManlezhufuService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertEquals(NotificationService.class.getName(), app.getNextStartedService().getComponent().getClassName());

		// The wait of up to 10000 ms covers the splash before the hand-over; the splash must
		// finish once the tabs open.
		MainTabActivity main = startNext(MainTabActivity.class, 10000);
		assertTrue(welcome.isFinishing());
		// getCurrentActivity gives the activity of the selected tab, which at start is the share
		// tab.
		assertEquals(ShareTabActivity.class, main.getCurrentActivity().getClass());
	}

	/**
	 * NATIVE graphics mode gives real bitmaps, so the width of the loaded picture can be checked.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void secondStartAfterTheFeedShowedPictures() {
		AppTestSupport.startServer();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		MainTabActivity main = startNext(MainTabActivity.class, 10000);
		ZalnelixShare feed = (ZalnelixShare) ((ShareTabActivity) main.getCurrentActivity()).getCurrentActivity();
		idleUntil(() -> {
			// The grid child tagged "5" counts as shown only once its drawable is a BitmapDrawable
			// whose bitmap is 200 pixels wide.
			ImageView picture = (ImageView) feed.findViewById(R.id.activity_manleshare_gridview1).findViewWithTag("5");
			return picture != null && picture.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 200;
		}, 10000);

		// A second start after the feed has shown pictures must still hand over to the main tabs.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		startNext(MainTabActivity.class, 10000);
	}

	/**
	 * Signs in user 2 (lisi), stores the password as StringUtil.encodePassword gives it and a
	 * login time loginAge ms in the past, then runs the welcome screen until the main tabs open,
	 * so any renewal has taken place before the caller checks the preferences.
	 */
	static void start(long loginAge, String password) {
		AppTestSupport.signIn("2", "lisi");
		UserLoginTest.prefs().edit().putString("login_password", StringUtil.encodePassword(password))
				.putLong("login_dateline", System.currentTimeMillis() - loginAge).commit();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		startNext(MainTabActivity.class, 10000);
	}

	@Test
	public void loginOlderThanThreeDaysIsRenewedOrCleared() {
		AppTestSupport.startServer();
		// One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
		long day = 86400000L;
		SharedPreferences prefs = UserLoginTest.prefs();
		// Four days old with 123456: the login is renewed and the nickname 李四 is stored.
		start(4 * day, "123456");
		assertEquals("李四", prefs.getString("login_usernickname", ""));

		// Two days old with another password: the nickname stays, as a login under three days is
		// expected to be kept.
		start(2 * day, "654321");
		assertEquals("李四", prefs.getString("login_usernickname", ""));
		// Four days old with 654321: renewal is refused, a not-signed-in toast appears and the
		// user id, name and login time are all removed.
		start(4 * day, "654321");
		assertEquals("您尚未登录", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains("login_userid") || prefs.contains("login_username") || prefs.contains("login_dateline"));
	}

	@Test
	public void mainTabsSwitchByTheBottomButtonsAndAskBeforeExit() {
		AppTestSupport.startServer();
		// Built directly, without the welcome screen, to test the tabs alone.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// The bottom bar's four labels, in order: home, messages, mine, more.
		assertEquals("首页\n消息\n我的\n更多\n", screenText(main.findViewById(R.id.main_radio)));
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// The options menu has two items: settings, which must start Settings, and exit, used at
		// the end.
		assertEquals(2, menu.size());
		shadowOf((Activity) main).clickMenuItem(R.id.home_menu_setting);
		assertEquals(Settings.class.getName(), shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());

		RadioGroup radio = main.findViewById(R.id.main_radio);
		Class<?>[] tabs = {ShareTabActivity.class, MessageActivity.class, MyInfoTabActivity.class, MoreActivity.class};
		// Visits tabs 1, 2 and 3 and then returns to 0, so each button is clicked once; child i of
		// the group must select tabs[i].
		for (int i : new int[] {1, 2, 3, 0}) {
			radio.getChildAt(i).performClick();
			assertEquals(tabs[i], main.getCurrentActivity().getClass());
		}

		// Back is sent as a down and up pair; the dialog is only looked for after both.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
		// The negative button must close the dialog and leave the screen running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntil(() -> !dialog.isShowing(), 2000);
		assertFalse(main.isFinishing());

		// Exit from the menu opens a confirmation too; its positive button must finish the screen.
		shadowOf((Activity) main).clickMenuItem(R.id.home_menu_exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(main::isFinishing, 2000);
	}
}
