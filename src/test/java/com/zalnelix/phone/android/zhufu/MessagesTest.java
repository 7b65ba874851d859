/*
 * Tests the private-message screens, the list of comments on the user's shares and the messages
 * tab host against the test server. Each test signs in as user 1 unless it covers the logged-out
 * case. Helpers open a screen alone with the "notify" extra, wait for its adapter to fill, open a
 * conversation from a list row, and hand a finished screen's result back to its caller. Lists are
 * checked through the flattened screen text, and sent messages through the server's "pms" dump.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.ShareDetail;
import com.zalnelix.phone.android.share.ShareDetailTest;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.share.model.ShareItem;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/** Opens a screen alone, as its notification does. */
	static <T extends Activity> ActivityController<T> alone(Class<T> screen) {
		// An explicit intent with notify=true; setup() brings the screen up to resumed.
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("notify", true)).setup();
	}

	static UserPmsActivity pmList() {
		UserPmsActivity pms = alone(UserPmsActivity.class).get();
		// Waits for at least one row and for loading to end, so callers see a complete first page.
		idleUntil(() -> pms.pmAdapter.getCount() > 0 && !pms.isLoading(), 10000);
		return pms;
	}

	static PmConversation open(UserPmsActivity pms, int row) {
		// The row click starts the conversation, which startNext waits for. The helper then waits
		// for its history to load.
		shadowOf(pms.pmListView).performItemClick(row);
		PmConversation conv = startNext(PmConversation.class, 5000);
		idleUntil(() -> conv.messageAdapter.getCount() > 0 && !conv.isLoading(), 10000);
		return conv;
	}

	/** Hands the result of a finished screen back to the one that started it, as the system does. */
	static void deliver(Activity caller, Activity done) {
		// Takes the intent of the caller's next started-for-result request, consuming that entry,
		// and passes the result code and data that the finished screen set.
		shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
				shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	static void returnTo(ActivityController<?> caller, Activity done) {
		// The result is delivered between pause and resume, the same order in which Android calls
		// onActivityResult.
		caller.pause();
		deliver(caller.get(), done);
		caller.resume();
	}

	@Test
	public void pmListShowsTheLatestMessageOfEachPartnerAndRefreshes() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		UserPmsActivity pms = pmList();
		String text = screenText(pms.pmListView);
		// Each row shows the partner's name, a time line and the latest message, newest partner
		// first; (?s) lets .* cross line breaks.
		assertTrue(text, text.matches("(?s)王五\n.*\n上次的照片发我一下\n李四\n.*\n好的，周六早上见.*"));

		// A message from user 4 adds a third partner, who is listed first after the refresh.
		ZhufuApi.sendPms("4", "zhaoliu", "1", "在吗");
		pms.findViewById(R.id.btn_pms_refresh).performClick();
		idleUntil(() -> pms.pmAdapter.getCount() == 3 && !pms.isLoading(), 10000);
		assertTrue(screenText(pms.pmListView).startsWith("zhaoliu\n"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pmListShowsAnAvatarThatAShareAlreadyShowed() throws Exception {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		// Opening share 2's detail first loads user 2's avatar. The list's image view tagged "2"
		// must then show it at width 200.
		ShareDetailTest.open(2);
		UserPmsActivity pms = pmList();
		idleUntil(() -> {
			Drawable avatar = ((ImageView) pms.pmListView.findViewWithTag("2")).getDrawable();
			return avatar instanceof BitmapDrawable && ((BitmapDrawable) avatar).getBitmap().getWidth() == 200;
		}, 10000);
		ImageView lisi = (ImageView) pms.pmListView.findViewWithTag("2");
		Drawable shown = lisi.getDrawable();
		// A row from another sender is bound into the same row view, as a recycled row would be,
		// and its image must change from user 2's avatar.
		pms.pmList.addLast(PrivateMessage.fromJson(new JSONObject().put("msgfromid", "4").put("msgfrom", "zhaoliu").put("message", "在吗")));
		pms.pmAdapter.getView(pms.pmList.size() - 1, (View) lisi.getParent(), pms.pmListView);
		assertNotSame(shown, lisi.getDrawable());
	}

	@Test
	public void writePicksAFollowAndOpensOneConversation() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		ActivityController<UserPmsActivity> pms = alone(UserPmsActivity.class);
		// The write button opens the user's follows. Picking row 1 and returning the result must
		// open exactly one conversation, titled with that follow's name, and start nothing more.
		pms.get().findViewById(R.id.btn_pms_sendpm).performClick();
		UserListActivity follows = startNext(UserListActivity.class, 5000);
		idleUntil(() -> follows.adapter.getCount() == 2 && !follows.isLoading(), 10000);
		shadowOf(follows.listView).performItemClick(1);
		returnTo(pms, follows);
		assertEquals("王五", startNext(PmConversation.class, 5000).getTitle().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void conversationShowsHistoryAndSends() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		PmConversation conv = open(pmList(), 1);
		assertTrue(screenText(conv.conversationList).matches("(?s).*你好，周末有空吗？\n.*\n有空，一起去爬山吧\n.*\n好的，周六早上见.*"));

		// populateItems creates the grid's child views so that performItemClick can click one; the
		// face picked at position 2 is returned to the conversation.
		conv.findViewById(R.id.et_pm_emos).performClick();
		Emotions emotions = startNext(Emotions.class, 5000);
		GridView faces = emotions.findViewById(R.id.emo_faces);
		shadowOf(faces).populateItems();
		shadowOf(faces).performItemClick(2);
		deliver(conv, emotions);
		conv.inputField.append("明天见");
		conv.findViewById(R.id.btn_pm_submit).performClick();
		idleUntil(() -> conv.inputField.length() == 0 && !conv.isLoading(), 10000);
		assertTrue(screenText(conv.conversationList).endsWith("\uFFFC明天见\n"));
		// On the server the face picked at position 2 is stored as an img tag with src f3, ahead
		// of the text.
		assertTrue(server("dump", "pms").toString().matches(".*\"msgfromid\":\"1\"[^}]*\"msgtoid\":\"2\"[^}]*\"message\":\"<img src=\\\\\"f3\\\\\">明天见\".*"));
	}

	@Test
	public void olderMessagesLoadAtTheTop() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		// With the 25 new messages the conversation holds 26. The first page shows the newest 20,
		// m5 to m24, so m24 is at index 19.
		for (int i = 0; i < 25; i++)
			ZhufuApi.sendPms("3", "wangwu", "1", "m" + i);
		PmConversation conv = open(pmList(), 0);
		assertEquals(20, conv.messageAdapter.getCount());
		assertEquals("m24", ((PrivateMessage) conv.messageAdapter.getItem(19)).message);
		// Scrolling to the top loads the rest: index 0 is the one earlier message, and indices 1
		// to 25 are m0 to m24, so index 5 is m4.
		conv.conversationList.setSelection(0);
		idleUntil(() -> conv.messageAdapter.getCount() == 26 && !conv.isLoading(), 10000);
		assertEquals("上次的照片发我一下", ((PrivateMessage) conv.messageAdapter.getItem(0)).message);
		assertEquals("m4", ((PrivateMessage) conv.messageAdapter.getItem(5)).message);
	}

	@Test
	public void sendRefusesEmptyTextAndShowsAFailure() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		// The conversation is opened directly through the "fromUserPm" extra, for a partner with
		// id 99.
		PrivateMessage nobody = new PrivateMessage();
		nobody.msgFromId = "99";
		nobody.nickname = "nobody";
		PmConversation conv = Robolectric.buildActivity(PmConversation.class,
				new Intent().putExtra("fromUserPm", nobody)).setup().get();
		idleUntil(() -> !conv.isLoading(), 10000);
		String before = server("dump", "pms").toString();
		conv.inputField.setText("  ");
		conv.findViewById(R.id.btn_pm_submit).performClick();
		// A blank message starts no send, so the screen never enters loading.
		assertFalse(conv.isLoading());

		conv.inputField.setText("你好");
		conv.findViewById(R.id.btn_pm_submit).performClick();
		// The failed send shows an error, keeps the typed text, and leaves the server's stored
		// messages as they were.
		idleUntil(() -> screenText(conv.getWindow().getDecorView()).contains("私信发送失败，请稍后重试"), 10000);
		assertEquals("你好", conv.inputField.getText().toString());
		assertEquals(before, server("dump", "pms"));
	}

	@Test
	public void loggedOutScreensAskForLogin() {
		AppTestSupport.startServer();
		// Logged out, the list toasts and opens the login screen; a real login with typed
		// credentials then lets the list load its 2 rows.
		ActivityController<UserPmsActivity> pms = alone(UserPmsActivity.class);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		UserLogin login = startNext(UserLogin.class, 5000);
		login.usernameInput.setText("zhangsan");
		login.passwordInput.setText("123456");
		login.findViewById(R.id.btnLogin).performClick();
		idleUntil(login::isFinishing, 10000);
		returnTo(pms, login);
		idleUntil(() -> pms.get().pmAdapter.getCount() > 0 && !pms.get().isLoading(), 10000);
		assertEquals(2, pms.get().pmAdapter.getCount());

		// Signing in with empty strings logs the user out for the second half.
		signIn("", "");
		ActivityController<MyCommentsActivity> mine = alone(MyCommentsActivity.class);
		UserLogin cancelled = startNext(UserLogin.class, 5000);
		// The left button cancels the login; after the result returns, the comments screen shows
		// the not-logged-in text and starts nothing else.
		cancelled.findViewById(R.id.main_left_button).performClick();
		returnTo(mine, cancelled);
		assertTrue(screenText(mine.get().getWindow().getDecorView()).contains("您尚未登录"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void messagesTabSwitchesBetweenAtMeCommentsAndPms() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		MessageActivity tabs = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// The tab host opens on a share list; the second and third tab buttons switch to the
		// comments and message screens, and the first switches back.
		assertEquals(ZalnelixShare.class, tabs.getCurrentActivity().getClass());
		tabs.secondTabButton.performClick();
		assertEquals(MyCommentsActivity.class, tabs.getCurrentActivity().getClass());
		tabs.thirdTabButton.performClick();
		UserPmsActivity pms = (UserPmsActivity) tabs.getCurrentActivity();
		idleUntil(() -> pms.pmAdapter.getCount() == 2, 10000);
		tabs.firstTabButton.performClick();
		assertEquals(ZalnelixShare.class, tabs.getCurrentActivity().getClass());
	}

	@Test
	public void myCommentsListsCommentsOnMySharesAndOpensTheShare() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		MyCommentsActivity mine = alone(MyCommentsActivity.class).get();
		idleUntil(() -> mine.adapter.getCount() > 0 && !mine.isLoading(), 10000);
		String text = screenText(mine.getWindow().getDecorView());
		// The total-count notice comes first. Each comment then shows its author, the share title
		// and the comment text, with the quoted share added for a reply. The comment checked below
		// must not appear at all.
		assertTrue(text, text.contains("共2条评论\n王五\n春节快乐\n同乐同乐 @张三\n回复我的分享：“祝大家新年快乐，万事如意！”\n李四\n春节快乐\n新年快乐！\n"));
		assertFalse(text.contains("谢谢 @李四"));

		// Clicking row 0 opens the detail of the share with id 1.
		shadowOf((ListView) mine.findViewById(android.R.id.list)).performItemClick(0);
		assertEquals("1", ((ShareItem) startNext(ShareDetail.class, 5000).getIntent().getSerializableExtra("share")).id);
	}
}
