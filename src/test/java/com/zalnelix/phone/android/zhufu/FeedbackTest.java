/*
 * Tests the feedback form reached from the More screen. Text is typed and submitted, and each test
 * waits for a toast. It then reads the record the form keeps in the "feedback" shared preferences
 * and the server's dump of received feedback. One test covers a successful send; the other covers
 * a blank message and a send while the server is stopped.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.server;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dramenia.FeedbackActivity;
import com.zalnelix.phone.android.AppTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private static FeedbackActivity open() {
		// Clicks the feedback entry on a freshly set-up More screen and waits for the
		// FeedbackActivity that click starts.
		Robolectric.buildActivity(MoreActivity.class).setup().get().findViewById(R.id.more_feedback).performClick();
		return startNext(FeedbackActivity.class, 5000);
	}

	/** Types the message, sends it and waits for the answer shown to the user; returns the stored record. */
	private static JSONObject send(FeedbackActivity screen, String text) throws Exception {
		((EditText) screen.findViewById(R.id.umeng_analyse_feedback_content)).setText(text);
		screen.findViewById(R.id.umeng_analyse_feedback_submit).performClick();
		// Any toast ends the wait, so this serves success, refusal and failure alike.
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 30000);
		Object[] stored = screen.getSharedPreferences("feedback", 0).getAll().values().toArray();
		// Gives null unless exactly one record is stored, so a refused blank message, which stores
		// nothing, returns null.
		return stored.length == 1 ? new JSONObject((String) stored[0]) : null;
	}

	/** The stand-in takes feedback over HTTPS only, so this fails too if it goes out in clear text. */
	@Test
	public void feedbackReachesTheServerAndIsStoredAsSent() throws Exception {
		AppTestSupport.startServer();
		FeedbackActivity screen = open();
		JSONObject record = send(screen, "分享列表加载有点慢");
		assertEquals("反馈已发送，谢谢！", ShadowToast.getTextOfLatestToast());
		// The server keeps the content inside an escaped JSON string, hence the backslash-escaped
		// quotes in the search text.
		assertTrue(((String) server("dump", "feedback")).contains("\\\"content\\\":\\\"分享列表加载有点慢\\\""));
		assertEquals("sent", record.getString("state"));
		assertEquals("fb1", record.getString("feedback_id"));
		// A successful send empties the input field.
		assertEquals("", ((EditText) screen.findViewById(R.id.umeng_analyse_feedback_content)).getText().toString());
	}

	@Test
	public void emptyFeedbackIsRefusedAndAFailedOneStoredAsFailed() throws Exception {
		AppTestSupport.startServer();
		FeedbackActivity screen = open();
		assertEquals(null, send(screen, "  "));
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

		// Without this reset the earlier refusal toast would end the wait in send at once, before
		// the failing send has finished.
		ShadowToast.reset();
		server("stop");
		JSONObject record = send(screen, "发不出去的反馈");
		assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
		assertEquals("failed", record.getString("state"));
		assertEquals("发不出去的反馈", record.getString("content"));
		// The failed message never reached the server; it is kept only locally with state
		// "failed".
		assertEquals("[]", server("dump", "feedback"));
	}
}
