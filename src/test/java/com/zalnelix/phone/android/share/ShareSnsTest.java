/*
 * Robolectric tests of copying shares to social platforms. Each copy goes through a compose screen
 * and, when the account is not yet bound, an authorization screen whose confirmation dialog
 * completes the binding. The server's "sns" dump lists each copied post as pipe-separated fields:
 * platform key, account uid, text and a number. In these tests that number is positive for picture
 * share 2 and 0 for text-only posts. The last test checks that a new share made in the editor is
 * also copied to the accounts ticked in settings.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.api.activity.OauthActivity;
import com.umeng.api.activity.UpdateStatusActivity;
import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.zhufu.Settings;
import com.zalnelix.phone.android.zhufu.SettingsSnsTest;
import com.zalnelix.phone.android.zhufu.kaixin.KaixinTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareSnsTest {
	/** Taps the platform's button on the share and sends from the compose screen it opens. */
	static UpdateStatusActivity send(ShareDetail d, int button) {
		// Waits up to 5000 ms for the compose screen to start, then presses send. The compose
		// screen is returned so the caller can check the outcome.
		d.findViewById(button).performClick();
		UpdateStatusActivity compose = startNext(UpdateStatusActivity.class, 5000);
		compose.findViewById(com.zalnelix.phone.android.zhufu.R.id.btnSend).performClick();
		return compose;
	}

	@Test
	public void aPictureShareReachesSinaOnceSignedInAndARepeatIsRefused() throws Exception {
		AppTestSupport.startServer();
		ShareDetail d = ShareDetailTest.open(2);
		UpdateStatusActivity compose = send(d, R.id.share_sina);
		// An unbound account shows the "尚未绑定" name, and sending leads to the authorization screen.
		assertEquals("尚未绑定", ((TextView) compose.findViewById(com.zalnelix.phone.android.zhufu.R.id.nickName)).getText().toString());
		startNext(OauthActivity.class, 5000);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(compose::isFinishing, 5000);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		JSONArray posts = new JSONArray((String) server("dump", "sns"));
		assertEquals(1, posts.length());
		// The pipe is a regex metacharacter, so it is escaped for split.
		String[] post = posts.getString(0).split("\\|");
		assertEquals("sina", post[0]);
		assertTrue(post[2], post[2].startsWith("@李四:今天在三里屯买到一件好看的外套 #购物# @张三 你觉得怎么样 详情:"));
		// Share 2 has a picture, and its post's last field is positive.
		assertTrue(Integer.parseInt(post[3]) > 0);

		UpdateStatusActivity again = send(d, R.id.share_sina);
		// Once bound, the name shown is "用户" followed by the account uid without its first five
		// characters.
		assertEquals("用户" + post[1].substring(5), ((TextView) again.findViewById(com.zalnelix.phone.android.zhufu.R.id.nickName)).getText().toString());
		idleUntil(again::isFinishing, 5000);
		// Sending the same share again is refused, and the dump still holds one post.
		assertEquals("请不要重复分享", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new JSONArray((String) server("dump", "sns")).length());
	}

	@Test
	public void theTextAndLinkInTheBoxReachTencentAsTyped() throws Exception {
		AppTestSupport.startServer();
		ShareDetailTest.open(1).findViewById(R.id.share_tenc).performClick();
		UpdateStatusActivity compose = startNext(UpdateStatusActivity.class, 5000);
		EditText box = compose.findViewById(com.zalnelix.phone.android.zhufu.R.id.edit);
		// The inserted text contains an ampersand and a surrogate-pair emoji. The expected post is
		// built from the box text itself, so both must arrive unchanged.
		box.getText().insert(0, "海鸥绕着人飞 & 早餐吃了鲅鱼饺子\uD83D\uDE0B ");
		compose.findViewById(com.zalnelix.phone.android.zhufu.R.id.btnSend).performClick();
		startNext(OauthActivity.class, 5000);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(compose::isFinishing, 5000);
		// The account uid is read back from the "SNS" preferences, where binding stored it under
		// "tenc_uid".
		String post = "tenc|" + compose.getSharedPreferences("SNS", 0).getString("tenc_uid", "") + "|" + box.getText() + "|0";
		assertEquals(new JSONArray().put(post).toString(), new JSONArray((String) server("dump", "sns")).toString());
	}

	@Test
	public void aRelayErrorIsShownAndTheShareFails() throws Exception {
		AppTestSupport.startServer();
		ShareDetail d = ShareDetailTest.open(1);
		// A preset uid makes the compose screen treat the account as bound, but the relay answers
		// that the account is not bound. The share then fails with both toasts shown and no post
		// recorded.
		d.getSharedPreferences("SNS", 0).edit().putString("tenc_uid", "tenc_1").commit();
		send(d, R.id.share_tenc);
		idleUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertTrue(ShadowToast.showedToast("账号尚未绑定"));
		assertEquals("[]", server("dump", "sns"));
	}

	@Test
	public void aNewShareIsCopiedToTheAccountsBoundAndTickedInSettings() throws Exception {
		AppTestSupport.startServer();
		// Kaixin is signed out first, so ticking it triggers the sign-in page.
		KaixinTest.signOutKaixin();
		signIn("3", "wangwu");
		Settings settings = SettingsSnsTest.open();
		// Ticking the renr sync and confirming its dialog binds that account.
		SettingsSnsTest.tick(settings, (CheckBoxPreference) settings.findPreference("pref_sync_renr_enabled"), DialogInterface.BUTTON_POSITIVE);
		CheckBoxPreference kaixin = (CheckBoxPreference) settings.findPreference("pref_sync_kaix_enabled");
		kaixin.performClick(settings.getPreferenceScreen());
		KaixinTest.signInOnThePage("");
		// The summary shows the signed-in Kaixin account once binding finishes.
		idleUntil(() -> "当前账号:网友kx1".equals("" + kaixin.getSummary()), 5000);
		ShareEditor editor = Robolectric.buildActivity(ShareEditor.class).setup().get();
		editor.editText.setText("外滩散步;晚风很舒服");
		editor.rightButton.performClick();
		idleUntil(editor::isFinishing, 10000);
		String uid = editor.getSharedPreferences("SNS", 0).getString("renr_uid", "");
		// The post goes out unchanged, semicolon included, to the renr account in the "sns" dump
		// and to the Kaixin account in its own dump.
		assertEquals("[\"renr|" + uid + "|外滩散步;晚风很舒服|0\"]", server("dump", "sns"));
		assertEquals("[\"网友kx1|外滩散步;晚风很舒服|0\"]", server("dump", "kaixin"));
	}
}
