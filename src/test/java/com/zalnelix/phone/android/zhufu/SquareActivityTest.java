/*
 * Builds SquareActivity without a server and checks that its entire visible text is the square
 * title followed by a newline, so nothing else renders there.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {

	@Test
	public void showsTheSquareTitle() {
		SquareActivity square = Robolectric.buildActivity(SquareActivity.class).setup().get();
		assertEquals("广场\n", screenText(square.getWindow().getDecorView()));
	}
}
