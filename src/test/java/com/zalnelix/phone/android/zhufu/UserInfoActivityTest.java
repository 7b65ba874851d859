package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.ShareEditor;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	static UserInfoActivity open(String key, String value) {
		UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra(key, value)).setup().get();
		idleUntil(() -> !a.isLoading(), 10000);
		return a;
	}

	static Intent clicked(View v) {
		v.performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void profileShowsTheServersUserAndLeadsOn() {
		AppTestSupport.startServer();
		signIn("2", "lisi");
		UserInfoActivity a = open("uid", "1");
		String screen = screenText(a.getWindow().getDecorView());
		assertTrue(screen, screen.contains("张三\n张三\n取消关注\n2\n关注\n2\n分享\n2\n粉丝\n2\n标签\n所在地\n北京海淀区中关村\n"));
		assertEquals("每天都有好心情", a.signatureView.getText().toString());
		assertTrue(a.introView.getText().toString().startsWith("喜欢旅行和美食"));
		assertEquals("@他", a.atButton.getText().toString());
		assertEquals(-1, shadowOf(a.avatarView.getDrawable()).getCreatedFromResId());

		Intent fans = clicked(a.fansLayout);
		assertEquals(UserListActivity.class.getName(), fans.getComponent().getClassName());
		assertEquals(0, fans.getIntExtra("type", -1));
		assertEquals("1", fans.getStringExtra("tuid"));
		assertEquals(1, clicked(a.attentionLayout).getIntExtra("type", -1));
		Intent shares = clicked(a.weiboLayout);
		assertEquals(ZalnelixShare.class.getName(), shares.getComponent().getClassName());
		assertEquals(3, shares.getIntExtra("type", -1));
		assertEquals("1", shares.getStringExtra("uid"));
		assertEquals("1", ((PrivateMessage) clicked(a.messageButton).getSerializableExtra("fromUserPm")).msgFromId);
		Intent at = clicked(a.atButton);
		assertEquals(ShareEditor.class.getName(), at.getComponent().getClassName());
		assertEquals("@张三 ", at.getStringExtra("message"));
		a.topicLayout.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent tag = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SearchAcitivty.class.getName(), tag.getComponent().getClassName());
		assertEquals("美食", tag.getStringExtra("keyword"));
		assertEquals(1, tag.getIntExtra("type", -1));
	}

	@Test
	public void byNameLoggedOutUnknownAndMissingUsers() {
		AppTestSupport.startServer();
		UserInfoActivity a = open("username", "lisi");
		assertEquals("李四", a.nickView.getText().toString());
		assertEquals("@她", a.atButton.getText().toString());
		assertEquals(View.INVISIBLE, a.editButton.getVisibility());

		UserInfoActivity unknown = open("username", "nobody");
		assertEquals("获取用户资料失败，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertTrue(unknown.isFinishing());
		UserInfoActivity missing = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("无效的用户", ShadowToast.getTextOfLatestToast());
		assertTrue(missing.isFinishing());
	}

	static int zhaoliuFans() {
		try {
			return new JSONArray((String) server("dump", "users")).getJSONObject(3).getInt("fansCount");
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void followThenUnfollow() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		UserInfoActivity a = open("uid", "4");
		assertEquals("关注", a.editButton.getText().toString());
		a.editButton.performClick();
		idleUntil(() -> !a.loaded, 10000);
		assertEquals("取消关注", a.editButton.getText().toString());
		assertEquals(Boolean.TRUE, a.editButton.getTag());
		assertEquals(1, zhaoliuFans());
		a.reloadButton.performClick();
		idleUntil(() -> !a.loaded, 10000);
		assertEquals("1", a.fansCount.getText().toString());

		a.editButton.performClick();
		idleUntil(() -> !a.loaded, 10000);
		assertEquals("关注", a.editButton.getText().toString());
		assertEquals(0, zhaoliuFans());
		a.reloadButton.performClick();
		idleUntil(() -> !a.loaded, 10000);
		assertEquals("0", a.fansCount.getText().toString());
	}

	@Test
	public void followRefusedByTheServerShowsTheFailure() {
		AppTestSupport.startServer();
		signIn("99", "ghost");
		UserInfoActivity a = open("uid", "2");
		a.editButton.performClick();
		idleUntil(() -> !a.loaded, 10000);
		assertTrue(screenText(a.getWindow().getDecorView()).contains("操作失败，请稍后重试"));
		assertEquals("关注", a.editButton.getText().toString());
		assertEquals(Boolean.FALSE, a.editButton.getTag());
	}
}
