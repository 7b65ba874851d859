/*
 * Robolectric tests of the share detail screen, plus static helpers that other test classes reuse.
 * open looks a share up in the server's dump, parses it into a ShareItem, launches the screen with
 * it, and waits until both the detail and the picture have loaded. answering swaps the test server
 * for one that gives a fixed reply, which drives the failure paths. The tests cover what the
 * screen shows and links to, likes, who may delete, commenting, and emotion pictures in shares and
 * comments.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.model.ShareItem;
import com.zalnelix.phone.android.zhufu.Emotions;
import com.zalnelix.phone.android.zhufu.MyCommentsActivity;
import com.zalnelix.phone.android.zhufu.UserInfoActivity;
import com.zalnelix.phone.android.zhufu.UserLogin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDetailTest {
	/** Opens a share of the server's list as a feed row does: its parsed item as the "share" extra. */
	public static ShareDetail open(int sid) throws Exception {
		// If the server has no share with this sid, share returns null and the parse gets null.
		ShareItem item = ShareItem.parse(share(sid));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDetail.class).putExtra("share", item);
		ShareDetail detail = Robolectric.buildActivity(ShareDetail.class, intent).setup().get();
		// Both flags are needed, because the text and the picture load separately. The wait is
		// capped at 10000 ms.
		idleUntil(() -> detail.detailLoaded && detail.imageLoaded, 10000);
		return detail;
	}

	/** The server's share sid, or null. */
	public static JSONObject share(int sid) throws Exception {
		// The dump is a JSON array in text form. It is scanned in order and sid is compared as a
		// string, so "" + sid turns the int 2 into "2".
		JSONArray shares = new JSONArray((String) server("dump", "shares"));
		for (int i = 0; i < shares.length(); i++)
			if (shares.getJSONObject(i).getString("sid").equals("" + sid))
				return shares.getJSONObject(i);
		return null;
	}

	static String text(Activity a) {
		return screenText(a.getWindow().getDecorView());
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Writes the nickname the app reads under "login_usernickname". commit() writes synchronously,
	 * so the next read already sees it.
	 */
	static void nickname(String nick) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("login_usernickname", nick).commit();
	}

	/**
	 * Expects an AlertDialog to be the latest dialog shown. Its positive button is pressed.
	 */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** In the stand-in server's place, a server that answers every request with this text (a busy server's notice). */
	static HttpServer answering(String text) throws IOException {
		// The test server must stop first so that port 80 on service.example is free for the new
		// one to bind.
		server("stop");
		// A backlog of 0 lets the system choose the queue length.
		HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getByName("service.example"), 80), 0);
		// The context "/" matches every path, so every request, whatever its path, gets the same
		// body.
		h.createContext("/", x -> {
			byte[] body = text.getBytes(StandardCharsets.UTF_8);
			// The byte length is known in advance, so the response is sent with a fixed
			// Content-Length and status 200.
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			// Closing the exchange ends the response. The caller owns the returned server and must
			// stop it.
			x.close();
		});
		h.start();
		return h;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPictureShareOpensAgainFromTheStoredPicture() throws Exception {
		AppTestSupport.startServer();
		open(2);
		// The first open stores the picture. The second open must show it again from that copy,
		// and its width is 480.
		assertEquals(480, open(2).pictureBitmap.getWidth());
	}

	@Test
	public void showsTheShareItsPictureAndCommentsAndOpensWhatItLinks() throws Exception {
		AppTestSupport.startServer();
		ShareDetail d = open(2);
		String shown = text(d);
		// Each expected string is also the assertion message, so a failure names the text that is
		// missing.
		for (String s : new String[] { "@李四", "#购物# @张三", "标签：#购物# #服装#", "北京市朝阳区三里屯", "(1篇评论)", "很好看", "(1人喜欢)" })
			assertTrue(s, shown.contains(s));
		assertNotNull(d.imageView.getDrawable());

		d.imageView.performClick();
		// The started intent wraps the view intent inside EXTRA_INTENT, as a chooser intent does.
		assertEquals(Intent.ACTION_VIEW, next(d).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
		click(d, R.id.share_photo);
		assertEquals(UserInfoActivity.class.getName(), next(d).getComponent().getClassName());
		d.moreView.performClick();
		assertEquals("2", next(d).getStringExtra("sid"));
		click(d, R.id.tool_share);
		// Sharing also goes through a wrapping intent. The inner ACTION_SEND text begins with the
		// author and the share's content.
		Intent send = next(d).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("@李四:今天在三里屯"));
	}

	@Test
	public void openedFromMyCommentsItShowsThePictureAndTheAuthor() throws Exception {
		AppTestSupport.startServer();
		signIn("2", "lisi");
		MyCommentsActivity mine = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
		ListView list = mine.findViewById(android.R.id.list);
		// Lisi has exactly one comment, so the list of his comments has one row to open.
		idleUntil(() -> list.getAdapter().getCount() == 1, 10000);
		list.performItemClick(null, 0, 0);
		// Here the detail screen is reached from the comment list rather than a feed row. It must
		// still load the picture and know the author, whose uid "2" the profile link carries.
		ShareDetail d = AppTestSupport.startNext(ShareDetail.class, 5000);
		idleUntil(() -> d.detailLoaded && d.imageLoaded, 10000);
		assertNotNull(d.imageView.getDrawable());
		click(d, R.id.share_photo);
		assertEquals("2", next(d).getStringExtra("uid"));
	}

	@Test
	public void likeCountsOnceAndNeedsALogin() throws Exception {
		AppTestSupport.startServer();
		ShareDetail d = open(2);
		click(d, R.id.tool_repost);
		// Liking while logged out opens the login screen instead of counting.
		assertEquals(UserLogin.class.getName(), next(d).getComponent().getClassName());

		signIn("1", "zhangsan");
		ShareDetail liked = open(2);
		// Zhangsan already likes share 2, so the button starts disabled, and clicking the second
		// section leaves the count at 1.
		assertFalse(liked.likeButton.isEnabled());
		liked.secondSection.performClick();
		idleUntil(() -> !liked.isLoading(), 5000);
		assertTrue(text(liked).contains("(1人喜欢)"));

		signIn("3", "wangwu");
		ShareDetail w = open(2);
		assertTrue(w.likeButton.isEnabled());
		click(w, R.id.tool_repost);
		// The button turns disabled once the like is accepted. The count shown and the server's
		// stored likes both become 2.
		idleUntil(() -> !w.likeButton.isEnabled(), 5000);
		assertTrue(text(w).contains("(2人喜欢)"));
		assertEquals(2, share(2).getInt("likes"));
	}

	@Test
	public void onlyTheAuthorDeletesTheShare() throws Exception {
		AppTestSupport.startServer();
		signIn("2", "lisi");
		// Share 4 belongs to zhangsan, so lisi sees no delete button.
		assertEquals(View.GONE, open(4).deleteButton.getVisibility());

		signIn("1", "zhangsan");
		ShareDetail d = open(4);
		// The screen was opened as zhangsan, so the button is shown. Switching the session to lisi
		// lets the server refuse the delete.
		signIn("2", "lisi");
		click(d, R.id.tool_delete);
		confirm();
		idleUntil(() -> text(d).contains("您无权删除别的分享"), 2000);

		signIn("1", "zhangsan");
		assertEquals(View.VISIBLE, d.deleteButton.getVisibility());
		click(d, R.id.tool_delete);
		confirm();
		// A successful delete closes the screen, and the share is gone from the server's dump.
		idleUntil(d::isFinishing, 5000);
		assertTrue(text(d).contains("删除分享成功"));
		assertNull(share(4));
	}

	@Test
	public void commentIsRefusedEmptyOrLoggedOutAndOtherwiseListedFirst() throws Exception {
		AppTestSupport.startServer();
		ShareDetail d = open(2);
		d.commentInput.setText("太美了");
		click(d, R.id.share_detail_comment_submit);
		// Logged out, submitting shows a login toast and opens the login screen, even when the
		// input has text.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLogin.class.getName(), next(d).getComponent().getClassName());

		signIn("3", "wangwu");
		nickname("王五");
		d.commentInput.setText("");
		click(d, R.id.share_detail_comment_submit);
		assertTrue(text(d).contains("写评论..."));
		// Tapping the author link on the first comment prefills a reply to that comment's author.
		assertTrue(((TextView) d.commentBox.getChildAt(0).findViewById(R.id.share_comment_item_author_reply)).performClick());
		assertEquals("回复@张三:", d.commentInput.getText().toString());

		// setText replaces the reply prefix. That is why the stored comment has pid "0" and type
		// 0, a plain comment on share 2.
		d.commentInput.setText("太美了");
		click(d, R.id.share_detail_comment_submit);
		idleUntil(() -> d.sendButton.isEnabled(), 5000);
		assertEquals("", d.commentInput.getText().toString());
		String shown = text(d);
		assertTrue(shown.contains("评论成功"));
		// The count goes from 1 to 2, and the new comment is listed first under the poster's
		// nickname.
		assertTrue(shown.contains("(2篇评论)"));
		assertTrue(screenText(d.commentBox.getChildAt(0)).startsWith("@王五\n"));
		assertTrue(((String) server("dump", "comments")).contains("\"sid\":\"2\",\"pid\":\"0\",\"type\":0,\"uid\":\"3\""));

		HttpServer busy = answering("系统繁忙，请稍后再试");
		try {
			d.commentInput.setText("再夸一句");
			click(d, R.id.share_detail_comment_submit);
			idleUntil(() -> d.sendButton.isEnabled(), 5000);
			assertTrue(text(d).contains("评论失败"));
		} finally {
			busy.stop(0);
		}
	}

	@Test
	public void emotionsShowInTheShareAndThePickedOneInTheComment() throws Exception {
		AppTestSupport.startServer();
		signIn("3", "wangwu");
		ShareDetail d = open(3);
		// Share 3's content holds one emotion picture whose source is "f5".
		assertEquals("f5", emotion((Spanned) d.contentText.getText()));
		click(d, R.id.share_detail_comment_emos);
		Intent pick = next(d);
		Emotions emotions = Robolectric.buildActivity(Emotions.class, pick).setup().get();
		GridView grid = emotions.findViewById(com.zalnelix.phone.android.zhufu.R.id.emo_faces);
		// The picker offers 78 faces. Clicking position 2 returns "f3" as the result text.
		assertEquals(78, grid.getAdapter().getCount());
		grid.performItemClick(null, 2, 2);
		assertEquals(Activity.RESULT_OK, shadowOf(emotions).getResultCode());
		assertEquals("f3", shadowOf(emotions).getResultIntent().getStringExtra("text"));

		// Hands the picker's result back to the detail screen as if it had returned from the
		// activity it started.
		shadowOf(d).receiveResult(pick, Activity.RESULT_OK, shadowOf(emotions).getResultIntent());
		assertEquals("f3", emotion(d.commentInput.getText()));
		click(d, R.id.share_detail_comment_submit);
		idleUntil(() -> d.sendButton.isEnabled(), 5000);
		TextView row = d.commentBox.getChildAt(0).findViewById(R.id.share_comment_item_comment);
		assertEquals("f3", emotion((Spanned) row.getText()));
		// The server stores the emotion as an img tag, and the dump escapes its quotes as JSON.
		assertTrue(((String) server("dump", "comments")).contains("<img src=\\\"f3\\\">"));
	}

	/** The source of the text's emotion picture, when it has one that draws. */
	static String emotion(Spanned text) {
		// All ImageSpans across the whole text are collected.
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		// Returns the source only for exactly one span whose drawable has a positive intrinsic
		// width. A span whose picture failed to load gives null, so the equals check fails.
		return spans.length == 1 && spans[0].getDrawable().getIntrinsicWidth() > 0 ? spans[0].getSource() : null;
	}
}
