/*
 * Tests the profile screen UserInfoActivity against the test server's users. open() starts it with
 * one uid or username extra and waits until loading ends. clicked() turns the next recorded
 * activity start into a compact string, so each link can be asserted in one line. The tests cover
 * profile text and links, lookup by name while signed out, unknown and missing users, follow and
 * unfollow with the server's fan count, and a refused follow. signIn sets the viewing user before
 * a profile opens.
 */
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
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

import java.util.TreeSet;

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

	/** The Activity a click starts and its extras, e.g. "UserListActivity tuid=1 type=0". */
	static String clicked(View v) {
		if (v != null)
			v.performClick();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		StringBuilder s = new StringBuilder(i.getComponent().getClassName().replaceAll(".*\\.", ""));
		for (String k : new TreeSet<>(i.getExtras().keySet()))
			s.append(' ').append(k).append('=').append(i.getExtras().get(k) instanceof PrivateMessage
					? ((PrivateMessage) i.getExtras().get(k)).msgFromId : i.getExtras().get(k));
		return s.toString();
	}

	@Test
	public void profileShowsTheServersUserAndLeadsOn() {
		AppTestSupport.startServer();
		signIn("2", "lisi");
		UserInfoActivity a = open("uid", "1");
		String screen = screenText(a.getWindow().getDecorView());
		// Screen text joins the visible strings in order, so this checks the layout order as well
		// as the values.
		assertTrue(screen, screen.contains("张三\n张三\n取消关注\n2\n关注\n2\n分享\n2\n粉丝\n2\n标签\n所在地\n北京海淀区中关村\n"));
		assertEquals("每天都有好心情", a.signatureView.getText().toString());
		assertTrue(a.introView.getText().toString().startsWith("喜欢旅行和美食"));
		assertEquals("@他", a.atButton.getText().toString());
		// -1 means the avatar drawable was not created from a resource id.
		assertEquals(-1, shadowOf(a.avatarView.getDrawable()).getCreatedFromResId());

		assertEquals("UserListActivity tuid=1 type=0", clicked(a.fansLayout));
		assertEquals("UserListActivity tuid=1 type=1", clicked(a.attentionLayout));
		assertEquals("ZalnelixShare type=3 uid=1 username=张三", clicked(a.weiboLayout));
		assertEquals("PmConversation fromUserPm=1", clicked(a.messageButton));
		assertEquals("ShareEditor message=@张三 ", clicked(a.atButton));
		// The topic click opens a list dialog. Choosing item 1 starts a tag search (type 1), which
		// is read afterwards with clicked(null).
		a.topicLayout.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("SearchAcitivty keyword=美食 type=1", clicked(null));
	}

	@Test
	public void byNameLoggedOutUnknownAndMissingUsers() {
		AppTestSupport.startServer();
		UserInfoActivity a = open("username", "lisi");
		assertEquals("李四", a.nickView.getText().toString());
		assertEquals("@她", a.atButton.getText().toString());
		// No user is signed in here, and the follow button is invisible.
		assertEquals(View.INVISIBLE, a.followButton.getVisibility());

		// An unknown name gives a failure toast and finishes the screen. A missing extra gives a
		// different toast and also finishes it.
		UserInfoActivity unknown = open("username", "nobody");
		assertEquals("获取用户资料失败，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertTrue(unknown.isFinishing());
		UserInfoActivity missing = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("无效的用户", ShadowToast.getTextOfLatestToast());
		assertTrue(missing.isFinishing());
	}

	/**
	 * Reads index 3, the fourth user object, from the server's user dump. The follow test treats
	 * it as the profile with uid 4.
	 */
	static int zhaoliuFans() {
		try {
			return new JSONArray((String) server("dump", "users")).getJSONObject(3).getInt("fansCount");
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Clicks, then waits until the activity's busy field clears, so the asserts see the finished
	 * request.
	 */
	static void tap(UserInfoActivity a, View v) {
		v.performClick();
		idleUntil(() -> !a.busy, 10000);
	}

	@Test
	public void followThenUnfollow() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		UserInfoActivity a = open("uid", "4");
		assertEquals("关注", a.followButton.getText().toString());
		tap(a, a.followButton);
		assertEquals("取消关注", a.followButton.getText().toString());
		// The follow state is kept twice, in the button text and as a Boolean tag, and both must
		// agree.
		assertEquals(Boolean.TRUE, a.followButton.getTag());
		assertEquals(1, zhaoliuFans());
		// The server already counts 1 fan after the follow. Reloading brings that count to the
		// screen.
		tap(a, a.reloadButton);
		assertEquals("1", a.fansCount.getText().toString());

		tap(a, a.followButton);
		assertEquals("关注", a.followButton.getText().toString());
		assertEquals(Boolean.FALSE, a.followButton.getTag());
		assertEquals(0, zhaoliuFans());
	}

	@Test
	public void followRefusedByTheServerShowsTheFailure() {
		AppTestSupport.startServer();
		// Signed in as uid 99, the follow is refused. The failure text appears, and the button
		// keeps its unfollowed text and FALSE tag.
		signIn("99", "ghost");
		UserInfoActivity a = open("uid", "2");
		tap(a, a.followButton);
		assertTrue(screenText(a.getWindow().getDecorView()).contains("操作失败，请稍后重试"));
		assertEquals("关注", a.followButton.getText().toString());
		assertEquals(Boolean.FALSE, a.followButton.getTag());
	}
}
