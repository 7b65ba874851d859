/*
 * Robolectric tests of the comment-list screen, run against the local test server that
 * AppTestSupport starts and seeds. Three helpers work together: one builds the launch intent for a
 * list type, one launches the activity and waits until its adapter holds an expected number of
 * rows, and one renders a single row to text. The tests cover paging a share's thread, replying,
 * sending from the replies list, and the read-only list of mentions. Rows are counted on
 * commentAdapter, while clicks on the "more" row go through the ListView's own adapter, because
 * that row sits past the end of commentAdapter.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.zhufu.UserLogin;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareCommentsActivityTest {
	/**
	 * setup() runs the activity through create, start and resume. The comments then load
	 * asynchronously, so the helper idles for up to 10000 ms until the adapter count equals rows.
	 */
	static ShareCommentsActivity open(Intent intent, int rows) {
		ShareCommentsActivity a = Robolectric.buildActivity(ShareCommentsActivity.class, intent).setup().get();
		idleUntil(() -> a.commentAdapter.getCount() == rows, 10000);
		return a;
	}

	/**
	 * The tests use type 0 for a share's thread (with "sid"), 1 for the replies to one comment
	 * (with "cid"), and 2 for the comments that mention the signed-in user.
	 */
	static Intent list(int type) {
		return new Intent(RuntimeEnvironment.getApplication(), ShareCommentsActivity.class).putExtra("type", type);
	}

	/**
	 * A null convertView makes the adapter inflate and bind a fresh row, so earlier renders cannot
	 * leak into the text.
	 */
	static String row(ShareCommentsActivity a, int position) {
		return screenText(a.commentAdapter.getView(position, null, a.commentList));
	}

	@Test
	public void threadPagesRepliesAndPosts() throws Exception {
		AppTestSupport.startServer();
		// Share 1 starts with two comments. Adding 19 gives 21, so the first page fills positions
		// 0 to 19, and position 20 holds the "more" row that loads the last comment.
		for (int i = 1; i <= 19; i++)
			HttpUtil.post("http://service.example/share.php?mod=comment", Map.of("uid", "2", "sid", "1", "comment", "第" + i + "条"));
		ShareCommentsActivity a = open(list(0).putExtra("sid", "1").putExtra("quote", "@张三:春节快乐"), 20);
		assertTrue(screenText(a.getWindow().getDecorView()).contains("@张三:春节快乐"));
		assertTrue(row(a, 19).contains("同乐同乐 @张三"));
		// Position 20 is past commentAdapter's 20 rows and exists only in the list's wrapping
		// adapter, so the footer is reached through commentList.getAdapter().
		a.commentList.getAdapter().getView(20, null, a.commentList).performClick();
		idleUntil(() -> a.commentAdapter.getCount() == 21, 10000);
		// (?s) lets .* cross line breaks. The row shows the quoted comment by @李四 above the reply
		// from @张三.
		assertTrue(row(a, 20).matches("(?s)@李四\n.*新年快乐！\n@张三\n.*谢谢 @李四\n"));

		// The reply button both prefills the input with a reply prefix and opens the replies list
		// (type 1) for comment id "1".
		a.commentAdapter.getView(20, null, a.commentList).findViewById(R.id.replybtn).performClick();
		assertEquals("回复@李四:", a.commentInput.getText().toString());
		Intent replies = shadowOf(a).getNextStartedActivity();
		assertEquals(1, replies.getIntExtra("type", 0));
		assertEquals("1", replies.getStringExtra("cid"));

		ShareCommentsActivity r = open(replies, 1);
		r.commentInput.setText("");
		// With empty input, the hint text comes back as a toast and nothing is sent.
		r.sendButton.performClick();
		assertEquals("写评论...", ShadowToast.getTextOfLatestToast());
		r.commentInput.setText("我也谢谢");
		r.sendButton.performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(UserLogin.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());

		// The uid and nickname are written only after the refusal, so pressing send again with the
		// same text now posts.
		signIn("3", "wangwu");
		ShareDetailTest.nickname("王五");
		r.sendButton.performClick();
		idleUntil(() -> r.commentAdapter.getCount() == 2, 5000);
		assertEquals("", r.commentInput.getText().toString());
		assertTrue(row(r, 0).matches("(?s)@王五\n.*我也谢谢\n"));
		// The stored comment carries the parent comment id as pid and type 1, which marks it as a
		// reply.
		assertTrue(((String) server("dump", "comments")).contains("\"sid\":\"1\",\"pid\":\"1\",\"type\":1,\"uid\":\"3\""));
		// my comment, without an avatar, in the row that showed one
		View recycled = r.commentAdapter.getView(1, null, r.commentList);
		r.commentAdapter.getView(0, recycled, r.commentList);
		// getCreatedFromResId shows the row's image was reset to the portrait placeholder rather
		// than keeping the avatar bound by the earlier row.
		assertEquals(R.drawable.portrait, shadowOf(((ImageView) recycled.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

		// Advances the main looper clock by three seconds so delayed work queued by the successful
		// send runs before the server is replaced.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// answering stops the test server and answers every request with a busy notice, so the
		// send gets a reply it does not accept and must fail without adding a row.
		HttpServer busy = ShareDetailTest.answering("系统繁忙，请稍后再试");
		try {
			r.commentInput.setText("再说一句");
			r.sendButton.performClick();
			// The send button stays disabled while a post is in flight, so re-enabling it marks
			// the end of the failed attempt.
			idleUntil(() -> r.sendButton.isEnabled(), 5000);
			assertTrue(screenText(r.getWindow().getDecorView()).contains("评论失败"));
			assertEquals(2, r.commentAdapter.getCount());
		} finally {
			// Stopped with no delay in finally, so the address is released even when an assertion
			// fails.
			busy.stop(0);
		}
	}

	@Test
	public void moreCommentsReachTheListOnlyWithItsNotice() {
		AppTestSupport.startServer();
		ShareCommentsActivity a = open(list(0).putExtra("sid", "1"), 2);
		HttpUtil.post("http://service.example/share.php?mod=comment", Map.of("uid", "3", "sid", "1", "comment", "新评论"));
		List<Runnable> loads = new ArrayList<>();
		// AsyncTask work is collected instead of run, so the test decides when the page load
		// happens relative to the list's layout.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		a.commentList.getAdapter().getView(2, null, a.commentList).performClick();
		// Runs the captured load on the test thread. Its result is posted to the main looper and
		// delivered during idleUntil below.
		loads.get(0).run();
		// the list lays out again before the loaded page is handed to it
		a.commentList.layout(0, 0, 480, 800);
		idleUntil(() -> a.commentAdapter.getCount() == 3, 5000);
	}

	@Test
	public void mentionsOfMeAreReadOnly() {
		AppTestSupport.startServer();
		signIn("1", "zhangsan");
		// Type 2 needs no sid. The list is built from the signed-in user's mentions, and for user
		// 1 that is one row.
		ShareCommentsActivity a = open(list(2), 1);
		assertTrue(row(a, 0).contains("同乐同乐 @张三"));
		assertEquals(View.GONE, a.findViewById(R.id.share_commentlist_reply_layout).getVisibility());
	}
}
