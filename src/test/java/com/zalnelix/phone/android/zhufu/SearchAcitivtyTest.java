/*
 * Drives the search screen under Robolectric against the test server that AppTestSupport starts,
 * and checks where each search leads. The tests type into keywordInput and press searchButton.
 * They then read the recorded activity start through next() to see which list would open and with
 * which extras. One test follows a word search into ZalnelixShare and checks that
 * SearchHistoryUtil kept the word and offers it as a suggestion. The others cover user searches,
 * keywords preset by the intent, the hot-word list, refusal of a blank keyword and the clear
 * button.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.ZalnelixShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchAcitivtyTest {

	/**
	 * Takes one recorded activity start off the application shadow, or null when none is left.
	 * Each call consumes an entry, so a test must read one start per click before checking the
	 * next.
	 */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * setup runs the activity through its lifecycle to a resumed, visible state, so its views
	 * exist before the test touches them.
	 */
	static SearchAcitivty open(Intent intent) {
		return Robolectric.buildActivity(SearchAcitivty.class, intent).setup().get();
	}

	@Test
	public void searchForAWordListsTheMatchingSharesAndIsRemembered() {
		AppTestSupport.startServer();
		SearchAcitivty search = open(new Intent());
		search.keywordInput.setText("周末");
		search.searchButton.performClick();
		Intent shares = next();
		assertEquals(ZalnelixShare.class.getName(), shares.getComponent().getClassName());
		ZalnelixShare list = Robolectric.buildActivity(ZalnelixShare.class, shares).setup().get();
		// The share list fills from the server asynchronously, so the test waits for the matching
		// share text before it checks the count line and the title.
		idleUntil(() -> screenText(list.getWindow().getDecorView()).contains("推荐一个周末去的地方"), 60000);
		assertTrue(screenText(list.getWindow().getDecorView()).contains("共1条分享记录"));
		assertEquals("搜索：周末", list.getTitle());

		// The history is read through the first activity's context. One entry means the search was
		// saved once.
		assertEquals(1, SearchHistoryUtil.loadHistory(search).size());
		SearchAcitivty again = open(new Intent());
		again.keywordInput.setText("周");
		// An idle pass whose condition is already true lets queued work, such as the dropdown's
		// filtering after setText, run before the adapter is read.
		idleUntil(() -> true, 0);
		// The typed prefix matches the single stored word, so exactly one suggestion is offered.
		assertEquals(1, again.keywordInput.getAdapter().getCount());
		assertEquals("周末", again.keywordInput.getAdapter().getItem(0).toString());
	}

	@Test
	public void userSearchKeywordsAndHotWordsOpenTheirLists() {
		AppTestSupport.startServer();
		SearchAcitivty search = open(new Intent());
		// Checking radio1 switches to user search, so the click starts UserListActivity with type
		// 3 instead of a share list.
		search.typeGroup.check(R.id.radio1);
		search.keywordInput.setText("li");
		search.searchButton.performClick();
		Intent users = next();
		assertEquals(UserListActivity.class.getName(), users.getComponent().getClassName());
		assertEquals(3, users.getIntExtra("type", -1));
		assertEquals("li", users.getStringExtra("keyword"));

		// The type and keyword extras preset the screen, so clicking search without typing passes
		// the same keyword on.
		SearchAcitivty tag = open(new Intent().putExtra("type", 1).putExtra("keyword", "旅行"));
		tag.searchButton.performClick();
		assertEquals("旅行", next().getStringExtra("keyword"));

		long now = SystemClock.uptimeMillis();
		View words = tag.findViewById(R.id.search_keyword_list);
		// The down event and two moves form a horizontal drag across the hot-word list before its
		// first item is clicked. That item must still start a share search with type 0.
		words.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		words.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 100, 0));
		words.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 310, 100, 0));
		((android.widget.ListView) words).performItemClick(null, 0, 0);
		Intent word = next();
		assertEquals(ZalnelixShare.class.getName(), word.getComponent().getClassName());
		assertEquals(0, word.getIntExtra("type", -1));
		assertEquals("逛街", word.getStringExtra("keyword"));
	}

	@Test
	public void blankKeywordIsRefusedAndClearEmptiesTheBox() {
		AppTestSupport.startServer();
		SearchAcitivty search = open(new Intent());
		// With the box empty the button starts disabled. The click on whitespace-only text is
		// still handled, shows a prompt, starts nothing and saves no history.
		assertFalse(search.searchButton.isEnabled());
		search.keywordInput.setText("  ");
		search.searchButton.performClick();
		assertTrue(screenText(search.getWindow().getDecorView()).contains("请输入关键词"));
		assertNull(next());
		assertEquals(0, SearchHistoryUtil.loadHistory(search).size());

		// The clear button is visible while the box holds text. Clicking it empties the box and
		// hides the button again.
		assertEquals(View.VISIBLE, search.clearButton.getVisibility());
		search.clearButton.performClick();
		assertEquals("", search.keywordInput.getText().toString());
		assertEquals(View.GONE, search.clearButton.getVisibility());
	}
}
