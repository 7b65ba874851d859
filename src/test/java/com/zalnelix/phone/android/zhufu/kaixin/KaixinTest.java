/*
 * Robolectric tests of UpdateStatus4KaixinActivity, which posts a status with an optional picture
 * to Kaixin. signOutKaixin drops the session held in memory. signInOnThePage acts as the sign-in
 * web page: it fetches the dialog's last loaded URL plus an optional extra query, reads the
 * redirect's Location without following it and passes that URL to the WebView client's
 * onPageStarted. The tests check the bound account name, that a status with a face, a topic and a
 * picture is recorded once, that a refused post keeps the screen open and a menu rebind switches
 * accounts, and that back asks before closing.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanterel.auth.KaixinAuth;
import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.zhufu.R;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KaixinTest {
	/** Forgets the session the KaixinAuth singleton holds in memory (from an earlier test, or as a new process). */
	public static void signOutKaixin() {
		// Both calls are needed: clearSession zeroes the expiry and name but keeps the token, and
		// loadSession reads nothing while a token is held.
		KaixinAuth.getInstance().setAccessToken(null);
		KaixinAuth.getInstance().clearSession();
	}

	/** Does what the web page of the shown sign-in dialog does: loads it (plus extra query) and follows its redirect. */
	public static void signInOnThePage(String extra) throws Exception {
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		// Expects the WebView as the first child of the content view's first child.
		WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl() + extra).openConnection();
		// Redirects are not followed, so the Location header with the redirect target can be read.
		page.setInstanceFollowRedirects(false);
		// Passes the redirect URL to onPageStarted as the WebView would; the client handles the
		// sign-in from there.
		shadowOf(web).getWebViewClient().onPageStarted(web, page.getHeaderField("Location"), null);
	}

	static UpdateStatus4KaixinActivity open(byte[] picture) {
		// The status holds a mention and a semicolon; the picture extra may be null.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateStatus4KaixinActivity.class)
				.putExtra("status", "@李四:好看;真的").putExtra("picture", picture);
		return Robolectric.buildActivity(UpdateStatus4KaixinActivity.class, intent).setup().get();
	}

	static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An 8×8 PNG; PNG is lossless, so Bitmap.compress ignores the quality 75.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 75, out);
		return out.toByteArray();
	}

	@Test
	public void aStatusWithFacesATopicAndAPictureReachesKaixinOnceSignedIn() throws Exception {
		AppTestSupport.startServer();
		signOutKaixin();
		byte[] png = png();
		UpdateStatus4KaixinActivity a = open(png);
		assertEquals("当前账号：尚未绑定", a.nickNameView.getText().toString());
		// Sending while unbound opens the sign-in dialog instead of posting, so the dump "[]"
		// shows nothing was recorded yet.
		a.sendButton.performClick();
		signInOnThePage("");
		idleUntil(() -> a.nickNameView.getText().toString().equals("当前账号：网友kx1"), 5000);
		assertEquals("[]", server("dump", "kaixin"));

		// The caret goes to the end, so the face and the topic are appended after the status.
		a.editText.setSelection(a.editText.length());
		a.findViewById(R.id.btnFaces).performClick();
		// Face item 0 adds (谄笑) and the topic button adds #请输入话题#, as the expected record shows.
		a.faceGrid.performItemClick(null, 0, 0);
		a.findViewById(R.id.btnTopic).performClick();
		a.sendButton.performClick();
		idleUntil(a::isFinishing, 5000);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// Each record is account name|status text|picture byte count.
		assertEquals("[\"网友kx1|@李四:好看;真的(谄笑)#请输入话题#|" + png.length + "\"]", server("dump", "kaixin"));
	}

	@Test
	public void aRefusedRecordFailsTheMenuBindsAgainAndBackAsksFirst() throws Exception {
		AppTestSupport.startServer();
		signOutKaixin();
		UpdateStatus4KaixinActivity a = open(null);
		a.sendButton.performClick();
		signInOnThePage("");
		idleUntil(() -> a.nickNameView.getText().toString().equals("当前账号：网友kx1"), 5000);
		// After this reset the next post is refused with 发布失败 while the screen stays open.
		server("reset");
		a.sendButton.performClick();
		idleUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertFalse(a.isFinishing());

		// Menu item 0 binds again, and the extra username=kx2 signs in a second account, kx2.
		shadowOf(a).clickMenuItem(0);
		signInOnThePage("&username=kx2");
		idleUntil(() -> a.nickNameView.getText().toString().equals("当前账号：网友kx2"), 5000);
		a.sendButton.performClick();
		idleUntil(a::isFinishing, 5000);
		// Without a picture the byte count is 0; the dump must hold only the kx2 record.
		assertEquals("[\"网友kx2|@李四:好看;真的|0\"]", server("dump", "kaixin"));

		UpdateStatus4KaixinActivity b = open(null);
		// Back asks first: the negative button keeps the screen, and a second back confirmed with
		// the positive button finishes it.
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntil(() -> !ask.isShowing(), 2000);
		assertFalse(b.isFinishing());
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(b::isFinishing, 2000);
	}
}
