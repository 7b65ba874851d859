/*
 * One Robolectric test of the share index screen. Its five entries open the feed with types 0, 1,
 * 2, 4 and 3, in that order. The last entry's feed holds only the signed-in user's shares, under
 * the title "我的分享". The right button opens the editor, and the index finishes at once when it is
 * launched without the "appid" extra.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.model.ShareItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareIndexTest {

	@Test
	public void entriesOpenTheirListsAndMineShowsTheLoggedInUser() {
		AppTestSupport.startServer();
		AppTestSupport.signIn("2", "lisi");
		ShareIndex index = Robolectric.buildActivity(ShareIndex.class, new Intent().putExtra("appid", "22")).setup().get();
		int[] items = { R.id.first_item, R.id.second_item, R.id.third_item, R.id.fourth_item, R.id.fifth_item };
		// Each position pairs with the entry at the same position in items. The fifth entry, type
		// 3, is the user's own list.
		int[] types = { 0, 1, 2, 4, 3 };
		Intent next = null;
		for (int i = 0; i < items.length; i++) {
			index.findViewById(items[i]).performClick();
			// The started intent is read from the application's shadow rather than the activity's.
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(ZalnelixShare.class.getName(), next.getComponent().getClassName());
			assertEquals(types[i], next.getIntExtra("type", -1));
		}
		ZalnelixShare mine = Robolectric.buildActivity(ZalnelixShare.class, next).setup().get();
		// The list must hold two items and have finished loading. Every item must belong to uid
		// "2", the signed-in user.
		idleUntil(() -> mine.items.size() == 2 && !mine.isLoading(), 60000);
		for (Object item : mine.items)
			assertEquals("2", ((ShareItem) item).uid);
		assertEquals("我的分享", mine.getTitle());

		index.rightButton.performClick();
		assertEquals(ShareEditor.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
		// A launch without the "appid" extra finishes during setup.
		assertTrue(Robolectric.buildActivity(ShareIndex.class).setup().get().isFinishing());
	}
}
