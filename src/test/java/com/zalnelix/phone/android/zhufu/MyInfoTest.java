/*
 * Tests the profile screen, its editor and the region picker against the test server. Screens
 * return data through activity results: back() hands a finished screen's result to its caller and
 * then destroys the finished screen. Around each call the tests pause the caller's controller
 * before and resume it after. Edits are checked twice, on the profile screen after returning and
 * in the server's "users" dump.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.share.ZalnelixShare;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

	private static String screen(Activity a) {
		return screenText(a.getWindow().getDecorView());
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The finished screen's result goes back to the screen that started it, as the system does. */
	private static void back(Activity caller, Activity done) {
		// The finished screen's own intent is passed as the request intent, and its result code
		// and data as the result.
		assertTrue(done.isFinishing());
		shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		((Instrumentation) ReflectionHelpers.getField(done, "mInstrumentation")).callActivityOnDestroy(done);
		idleUntil(() -> true, 1000);
	}

	@Test
	public void meTabShowsMyProfileAndOpensItsBlocks() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		((RadioGroup) main.findViewById(R.id.main_radio)).getChildAt(2).performClick();
		MyInfoTabActivity tabs = (MyInfoTabActivity) main.getCurrentActivity();
		MyInfoActivity me = (MyInfoActivity) tabs.getCurrentActivity();
		idleUntil(() -> me.userInfoLoaded, 10000);
		String text = screen(main);
		for (String s : new String[] { "张三", "北京海淀区中关村", "每天都有好心情", "喜欢旅行和美食" })
			assertTrue(s, text.contains(s));
		assertNotNull(me.avatarBitmap);

		// The fans entry opens the user list with type 0 for the current user's id.
		me.fansView.performClick();
		Intent fans = next();
		assertEquals(UserListActivity.class.getName(), fans.getComponent().getClassName());
		assertEquals(0, fans.getIntExtra("type", -1));
		assertEquals("1", fans.getStringExtra("tuid"));
		me.tagView.performClick();
		// Picking item 1 of the tags dialog opens search with that tag as the keyword.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent search = next();
		assertEquals(SearchAcitivty.class.getName(), search.getComponent().getClassName());
		assertEquals("美食", search.getStringExtra("keyword"));

		// The shares entry switches the tab host to a share list of type 3; dropdown row 3
		// switches it to type 6 and changes the title.
		me.weiboView.performClick();
		assertEquals("我的分享", tabs.titleText.getText().toString());
		assertEquals(3, ((ZalnelixShare) tabs.getCurrentActivity()).getIntent().getIntExtra("type", -1));
		tabs.titleText.performClick();
		ListView drop = (ListView) tabs.dropdownWindow.getContentView();
		drop.performItemClick(null, 3, 3);
		assertEquals("我喜欢的", tabs.titleText.getText().toString());
		assertEquals(6, ((ZalnelixShare) tabs.getCurrentActivity()).getIntent().getIntExtra("type", -1));
	}

	@Test
	public void loggedOutOpensLoginAndAfterACancelSaysSo() {
		AppTestSupport.startServer();
		ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
		UserLogin login = startNext(UserLogin.class, 5000);
		// The login is started for a result with request code 1001, which this assertion reads.
		assertEquals(1001, shadowOf(c.get()).getNextStartedActivityForResult().requestCode);
		c.pause();
		login.findViewById(com.zalnelix.phone.android.share.R.id.main_left_button).performClick();
		back(c.get(), login);
		c.resume();
		assertTrue(screen(c.get()).contains("您尚未登录"));
		assertFalse(c.get().userInfoLoaded);

		// Pausing and resuming again opens a new login screen, so the first cancel does not stop
		// later asks.
		c.pause().resume();
		UserLogin again = startNext(UserLogin.class, 5000);
		c.pause();
		again.usernameInput.setText("lisi");
		again.passwordInput.setText("123456");
		again.findViewById(R.id.btnLogin).performClick();
		idleUntil(again::isFinishing, 10000);
		back(c.get(), again);
		c.resume();
		idleUntil(() -> c.get().userInfoLoaded && !c.get().isLoading(), 10000);
		assertTrue(screen(c.get()).contains("北京朝阳区三里屯"));
	}

	/** A 120x80 photo, as the camera or the gallery leaves it. */
	private static File photo(File file) throws Exception {
		// Creates the parent directory first, since the camera's output path may not exist yet.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	private static MyInfoEditor openEditor(ActivityController<MyInfoActivity> c) {
		// Waits for the profile to load so the editor starts with the current values. The caller
		// is paused because the editor is now in front.
		idleUntil(() -> c.get().userInfoLoaded && !c.get().isLoading(), 10000);
		c.get().editButton.performClick();
		c.pause();
		return startNext(MyInfoEditor.class, 5000);
	}

	/** Picks the rows at these positions, level by level, and hands the choice back to the editor. */
	private static void pickRegion(MyInfoEditor editor, int... rows) {
		editor.findViewById(R.id.et_change_location).performClick();
		RegionList[] lists = new RegionList[rows.length];
		// Each click starts the next level's RegionList, so rows (1, 1, 0) open three lists.
		for (int i = 0; i < rows.length; i++) {
			RegionList list = lists[i] = startNext(RegionList.class, 5000);
			idleUntil(() -> !list.isLoading(), 10000);
			ListView view = list.findViewById(android.R.id.list);
			view.performItemClick(null, rows[i], rows[i]);
		}
		// Results go back in reverse: each level to the one that started it, and the first level
		// to the editor.
		for (int i = rows.length - 1; i > 0; i--)
			back(lists[i - 1], lists[i]);
		back(editor, lists[0]);
	}

	@Test
	public void editSendsNicknameAvatarAndRegionAndShowsThemOnReturn() throws Exception {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
		MyInfoEditor editor = openEditor(c);
		assertEquals("张三", editor.nicknameEdit.getText().toString());
		editor.nicknameEdit.setText("张三丰");
		editor.signatureEdit.setText("新的签名");
		// Checking the woman button is stored as gender "2", as the dump check below shows.
		editor.genderGroup.check(R.id.et_gender_info_woman);

		editor.findViewById(R.id.et_change_avatar).performClick();
		// Item 1 of the avatar dialog starts a gallery pick on the external images URI. The result
		// carries a file URI to a 120x80 photo, and the wait lasts until the upload file exists.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = next();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		File photo = photo(new File(editor.getCacheDir(), "photo.jpg"));
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		idleUntil(() -> editor.uploadFile.exists() && !editor.isLoading(), 10000);

		// Rows 1, 1, 0 give the region text checked next, which the server stores as circle and as
		// cid 221.
		pickRegion(editor, 1, 1, 0);
		assertTrue(screen(editor).contains("上海徐汇区徐家汇"));
		editor.findViewById(com.zalnelix.phone.android.share.R.id.main_right_button).performClick();
		idleUntil(editor::isFinishing, 10000);

		// Entry 0 of the users dump is user 1.
		JSONObject me = new JSONArray((String) server("dump", "users")).getJSONObject(0);
		assertEquals("张三丰", me.getString("nickname"));
		assertEquals("新的签名", me.getString("signature"));
		assertEquals("2", me.getString("gender"));
		assertEquals("徐家汇", me.getString("circle"));
		assertEquals("221", me.getString("cid"));
		// The new avatar URL on the server contains the user id.
		assertTrue(me.getString("avatarUrl").contains("/avatar/1_"));

		back(c.get(), editor);
		c.resume();
		idleUntil(() -> !c.get().isLoading(), 10000);
		for (String s : new String[] { "张三丰", "上海徐汇区徐家汇", "新的签名" })
			assertTrue(s, screen(c.get()).contains(s));

		// The second edit changes only the nickname.
		MyInfoEditor second = openEditor(c);
		assertEquals("张三丰", second.nicknameEdit.getText().toString());
		second.nicknameEdit.setText("张老三");
		second.findViewById(com.zalnelix.phone.android.share.R.id.main_right_button).performClick();
		idleUntil(second::isFinishing, 10000);
		back(c.get(), second);
		c.resume();
		// After this save the profile screen is not loading on return, yet it shows the new
		// nickname. The stored nickname preference is updated too.
		assertFalse(c.get().isLoading());
		assertTrue(screen(c.get()).contains("张老三"));
		assertEquals("张老三", PrefUtil.getString(c.get(), "login_usernickname", ""));
	}

	@Test
	public void aBadNicknameIsRefusedAndAServerRefusalKeepsTheEditorOpen() throws Exception {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
		MyInfoEditor editor = openEditor(c);
		View save = editor.findViewById(com.zalnelix.phone.android.share.R.id.main_right_button);
		editor.nicknameEdit.setText("  ");
		save.performClick();
		assertTrue(screen(editor).contains("用户昵称不能为空"));
		// Advances the main looper clock by 3 s before the next try.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// A nickname with a space and punctuation is refused by the check on the editor side.
		editor.nicknameEdit.setText("张 三!");
		save.performClick();
		assertTrue(screen(editor).contains("用户昵称不符合规范"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		editor.nicknameEdit.setText("李四");
		editor.findViewById(R.id.et_change_avatar).performClick();
		// Item 0 of the avatar dialog starts a camera capture. The photo is written to the
		// "output" URI of that intent, and the result comes back with no data.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent capture = next();
		photo(new File(((Uri) capture.getParcelableExtra("output")).getPath()));
		shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
		idleUntil(() -> editor.uploadFile.exists() && !editor.isLoading(), 10000);
		Bitmap square = ((BitmapDrawable) editor.portraitView.getDrawable()).getBitmap();
		// The 120x80 photo is cut to an 80x80 square, the shorter side.
		assertEquals(80, square.getWidth());
		assertEquals(80, square.getHeight());
		save.performClick();
		// The server refuses this save, so the editor stays open and the stored nickname is
		// unchanged.
		idleUntil(() -> screen(editor).contains("更新个人资料失败"), 10000);
		assertFalse(editor.isFinishing());
		assertEquals("张三", new JSONArray((String) server("dump", "users")).getJSONObject(0).getString("nickname"));
	}

	@Test
	public void regionPickerCancelReturnsNothingAndBackReturnsTheLevelsChosen() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
		MyInfoEditor editor = openEditor(c);
		editor.findViewById(R.id.et_change_location).performClick();
		RegionList cities = startNext(RegionList.class, 5000);
		idleUntil(() -> !cities.isLoading(), 10000);
		assertTrue(screen(cities).contains("北京\n上海\n广州"));
		// Leaving the first level with the left button returns no choice: regionChanged stays
		// false and the old region text remains.
		cities.findViewById(com.zalnelix.phone.android.share.R.id.main_left_button).performClick();
		back(editor, cities);
		assertFalse(editor.regionChanged);
		assertTrue(screen(editor).contains("北京海淀区中关村"));

		editor.findViewById(R.id.et_change_location).performClick();
		RegionList again = startNext(RegionList.class, 5000);
		idleUntil(() -> !again.isLoading(), 10000);
		((ListView) again.findViewById(android.R.id.list)).performItemClick(null, 2, 2);
		RegionList districts = startNext(RegionList.class, 5000);
		idleUntil(() -> !districts.isLoading(), 10000);
		assertTrue(screen(districts).contains("天河区"));
		// The back key on the district level returns the levels chosen so far. The editor shows
		// the city, and district stays null.
		districts.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		back(again, districts);
		back(editor, again);
		assertTrue(screen(editor).contains("广州"));
		assertEquals(null, editor.district);
	}
}
