/*
 * Robolectric tests of the share editor: composing a share with a mention, an emotion, a rotated
 * picture and a location; accepting text and a picture sent from another app; and refusing a send.
 * Addresses come from the SanlitunGeocoder shadow set in @Config. photo() registers a generated
 * JPEG with the content resolver, and lastShare() reads the newest share back from the server to
 * check what was posted. The first test also runs the feed screen around the editor, which checks
 * the result the editor hands back.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;
import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.zhufu.UserLogin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NearbyTest.SanlitunGeocoder.class)
public class ShareEditorTest {

	/** A JPEG of that size in the device's gallery. */
	private static Uri photo(int width, int height) {
		// A blank bitmap of the given size is compressed to JPEG at quality 90, so only its
		// dimensions matter.
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		// The URI ends in the width, so two photos of the same width would share one registration.
		Uri uri = Uri.parse("content://media/external/images/media/" + width);
		// The supplier builds a new stream on each call, so the picture can be opened more than
		// once.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
		return uri;
	}

	private static JSONObject lastShare() throws Exception {
		JSONArray shares = new JSONArray((String) server("dump", "shares"));
		// Takes the array's last element, on the assumption that new shares are appended. An empty
		// array makes getJSONObject(-1) throw.
		return shares.getJSONObject(shares.length() - 1);
	}

	@Test
	public void publishFromMySharesWithPictureAndLocationRefreshesTheFeed() throws Exception {
		startServer();
		AppTestSupport.signIn("1", "zhangsan");
		Context app = RuntimeEnvironment.getApplication();
		// Type 3 opens the signed-in user's own shares. For zhangsan that list holds two items.
		ActivityController<ZalnelixShare> feedScreen = Robolectric.buildActivity(ZalnelixShare.class, new Intent(app, ZalnelixShare.class).putExtra("type", 3)).setup();
		ZalnelixShare feed = feedScreen.get();
		idleUntil(() -> feed.items.size() == 2, 10000);

		feed.rightButton.performClick();
		// The editor is opened for a result. The feed is paused and stopped, as it would be behind
		// the editor, and it is restarted once the result comes back.
		ShadowActivity.IntentForResult opened = shadowOf(feed).getNextStartedActivityForResult();
		feedScreen.pause().stop();
		ShareEditor editor = Robolectric.buildActivity(ShareEditor.class, opened.intent).setup().get();
		editor.editText.append("周末去香山看红叶 ");
		// The appended text is nine characters long, the trailing space included, and the counter
		// shows 9.
		assertEquals("9", editor.wordCountView.getText().toString());
		editor.findViewById(R.id.editor_button_at).performClick();
		Intent follows = shadowOf(editor).getNextStartedActivity();
		assertEquals(2, follows.getIntExtra("target", 0));
		// The chosen username comes back from the follow picker, which was opened with target 2,
		// and is inserted as "@lisi".
		shadowOf(editor).receiveResult(follows, Activity.RESULT_OK, new Intent().putExtra("username", "lisi"));
		// Moves the cursor to the end so that the emotion lands after the mention.
		editor.editText.setSelection(editor.editText.length());
		editor.findViewById(R.id.editor_button_emotion).performClick();
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("text", "f5"));

		editor.findViewById(R.id.editor_button_pick).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivity();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(400, 300)));
		// The picture counts as ready only once the upload file exists and loading has ended.
		idleUntil(() -> editor.uploadFile.exists() && !editor.isLoading(), 10000);
		// A right rotation swaps 400x300 to 300 wide and 400 high, which is what the posted share
		// reports below.
		editor.rotateRightButton.performClick();
		idleUntil(() -> !editor.isLoading(), 10000);

		// Without an enabled GPS provider the toggle could not start locating.
		shadowOf(NearbyTest.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		editor.toggleButton.performClick();
		assertEquals("正在定位...", editor.statusView.getText().toString());
		// Delivering a fix makes the editor look up the address, which the geocoder shadow
		// answers.
		NearbyTest.fix(39.936);
		idleUntil(() -> editor.statusView.getText().toString().equals("北京市朝阳区三里屯路"), 10000);

		editor.rightButton.performClick();
		idleUntil(editor::isFinishing, 10000);
		assertTrue(screenText(editor.getWindow().getDecorView()).contains("发表成功"));
		// The upload file is removed after a successful post.
		assertFalse(editor.uploadFile.exists());
		JSONObject posted = lastShare();
		assertEquals("1", posted.getString("uid"));
		assertEquals("周末去香山看红叶 @lisi <img src=\"f5\">", posted.getString("content"));
		assertEquals("39.936,116.454", posted.getString("coords"));
		assertEquals("北京市朝阳区三里屯路", posted.getString("address"));
		assertEquals(300, posted.getInt("pic_width"));
		assertEquals(400, posted.getInt("pic_height"));

		feedScreen.restart();
		// Delivers the editor's result code and data to the feed, which then reloads and shows the
		// new share first.
		shadowOf(feed).receiveResult(opened.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		feedScreen.resume();
		idleUntil(() -> screenText(feed.gridView).startsWith("周末去香山看红叶"), 10000);
	}

	@Test
	public void sharedTextAndPictureFromAnotherAppArePosted() throws Exception {
		startServer();
		AppTestSupport.signIn("2", "lisi");
		// An image type and EXTRA_STREAM make the editor load the picture on its own, with no
		// picker.
		Intent send = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), ShareEditor.class).setType("image/jpeg")
				.putExtra(Intent.EXTRA_TEXT, "看看这张照片").putExtra(Intent.EXTRA_STREAM, photo(64, 48));
		ShareEditor editor = Robolectric.buildActivity(ShareEditor.class, send).setup().get();
		idleUntil(() -> editor.uploadFile.exists() && !editor.isLoading(), 10000);
		editor.rightButton.performClick();
		idleUntil(editor::isFinishing, 10000);
		JSONObject posted = lastShare();
		assertEquals("看看这张照片", posted.getString("content"));
		assertEquals(64, posted.getInt("pic_width"));
		// Location was never turned on, so coords are stored empty.
		assertEquals("", posted.getString("coords"));

		// With text only, the editor simply prefills the input.
		send = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), ShareEditor.class).putExtra(Intent.EXTRA_TEXT, "只有文字");
		assertEquals("只有文字", Robolectric.buildActivity(ShareEditor.class, send).setup().get().editText.getText().toString());
	}

	@Test
	public void sendIsRefusedLoggedOutEmptyOrByTheServer() throws Exception {
		startServer();
		ShareEditor editor = Robolectric.buildActivity(ShareEditor.class, new Intent(RuntimeEnvironment.getApplication(), ShareEditor.class)).setup().get();
		// Opening the editor while logged out starts the login screen immediately.
		Intent login = shadowOf(editor).getNextStartedActivity();
		assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
		editor.editText.setText("你好");
		editor.rightButton.performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLogin.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

		AppTestSupport.signIn("99", "ghost");
		// Returning a login result after signing in lets the editor go on with user 99.
		shadowOf(editor).receiveResult(login, Activity.RESULT_OK, new Intent());
		editor.editText.setText("");
		editor.rightButton.performClick();
		assertTrue(screenText(editor.getWindow().getDecorView()).contains("请输入分享内容"));
		// An empty text is refused with a tip, and the send button stays enabled.
		assertTrue(editor.rightButton.isEnabled());

		editor.editText.setText("你好");
		List<Runnable> sending = new ArrayList<>();
		// The send's background work is captured, so the post stays pending while the clock moves.
		ShadowPausedAsyncTask.overrideExecutor(sending::add);
		editor.rightButton.performClick();
		// the tip's three seconds end while the post is still on its way
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(screenText(editor.getWindow().getDecorView()).contains("正在发送"));
		// Clearing the override restores normal AsyncTask execution. The captured post then runs
		// on the real thread pool.
		ShadowPausedAsyncTask.overrideExecutor(null);
		AsyncTask.THREAD_POOL_EXECUTOR.execute(sending.get(0));
		idleUntil(() -> screenText(editor.getWindow().getDecorView()).contains("发表失败"), 10000);
		assertFalse(editor.isFinishing());
		// The newest share's id is still "6", so the refused post stored nothing.
		assertEquals("6", lastShare().getString("id"));

		HttpServer busy = ShareDetailTest.answering("系统繁忙，请稍后再试");
		try {
			editor.rightButton.performClick();
			// Against the busy server the send also fails, and the button is enabled again
			// afterwards.
			idleUntil(() -> editor.rightButton.isEnabled(), 10000);
			assertTrue(screenText(editor.getWindow().getDecorView()).contains("发表失败"));
		} finally {
			busy.stop(0);
		}
	}
}
