/*
 * Tests UserListActivity, which lists the users related to user 1 chosen by the intent's type. In
 * picker mode it returns a choice as an activity result. list() builds the intent with type, tuid
 * "1" and target, and open() waits for loading to end. Here type 1 gives follows, type 0 fans and
 * type 3 a keyword search. Target 0 opens a profile on click, while target 1 sets a result. The
 * picker's footer row starts a fan list for a result, and the outer list then finishes with what
 * that list returned.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.image.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UserListActivityTest {

	static UserListActivity open(Intent intent) {
		UserListActivity a = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();
		idleUntil(() -> !a.isLoading(), 10000);
		return a;
	}

	static Intent list(int type, int target) {
		return new Intent(RuntimeEnvironment.getApplication(), UserListActivity.class).putExtra("type", type)
				.putExtra("tuid", "1").putExtra("target", target);
	}

	@Test
	public void followsListOpensAProfile() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		UserListActivity a = open(list(1, 0));
		assertEquals("关注列表\n李四\n推荐一个周末去的地方，风景很好\n王五\n陆家嘴的夜景\ufffc\n", screenText(a.getWindow().getDecorView()));
		ImageView avatar = (ImageView) a.listView.findViewWithTag("3");
		// The avatar tagged "3" is waited on until its drawable is no longer created from a
		// resource id.
		idleUntil(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1, 10000);
		// Position 1 is the second user, uid 3. With target 0 the click opens that profile.
		a.listView.performItemClick(null, 1, 0);
		Intent profile = shadowOf(a).getNextStartedActivity();
		assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("3", profile.getStringExtra("uid"));
	}

	@Test
	public void pickerReturnsAFollowOrAFanFromTheFooter() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		UserListActivity follows = open(list(1, 1));
		// Position 0 is uid 2. With target 1 the click sets RESULT_OK with the uid, name and
		// avatar URL instead of opening a profile.
		follows.listView.performItemClick(null, 0, 0);
		Intent picked = shadowOf(follows).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(follows).getResultCode());
		assertEquals("2", picked.getStringExtra("uid"));
		assertEquals("李四", picked.getStringExtra("username"));
		assertEquals("http://image.example/avatar/2_48px.jpg", picked.getStringExtra("avatar"));

		UserListActivity outer = open(list(1, 1));
		// Position 2 lies past the two users, on the footer, which starts a fan list (type 0) for
		// a result.
		outer.listView.performItemClick(null, 2, 0);
		ShadowActivity.IntentForResult next = shadowOf(outer).getNextStartedActivityForResult();
		assertEquals(0, next.intent.getIntExtra("type", -1));
		UserListActivity fans = open(next.intent);
		assertEquals("粉丝列表\n李四\n推荐一个周末去的地方，风景很好\n王五\n陆家嘴的夜景\ufffc\n", screenText(fans.getWindow().getDecorView()));
		fans.listView.performItemClick(null, 1, 0);
		// The fan list's result is fed back to the outer list by hand. The outer list then
		// finishes and passes on uid 3.
		shadowOf(outer).receiveResult(next.intent, shadowOf(fans).getResultCode(), shadowOf(fans).getResultIntent());
		assertTrue(outer.isFinishing());
		assertEquals("3", shadowOf(outer).getResultIntent().getStringExtra("uid"));
	}

	@Test
	public void searchPagesByTwenty() {
		AppTestSupport.startServer();
		// Registering fan10 to fan34 gives 25 matches. The first page holds 20; selecting row 19
		// loads the other 5, and fan34 ends up at index 24.
		for (int i = 10; i < 35; i++)
			HttpUtil.get("http://service.example/phone.php?mod=reg_new&username=fan" + i + "&password=1&email=f" + i + "@mail.example", "UTF-8");
		UserListActivity a = open(list(3, 0).putExtra("keyword", "fan"));
		assertTrue(screenText(a.getWindow().getDecorView()).startsWith("搜索：fan\n"));
		assertEquals(20, a.listView.getCount());
		a.listView.setSelection(19);
		idleUntil(() -> a.listView.getCount() == 25, 10000);
		assertEquals("fan34", ((java.util.Map) a.listView.getItemAtPosition(24)).get("username"));
	}
}
