package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnelix.phone.android.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void startShowsTheSplashThenTheMainTabs() {
		AppTestSupport.startServer();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(screenText(welcome.getWindow().getDecorView()).contains("All Rights Reserved"));

		MainTabActivity main = startNext(MainTabActivity.class, 10000);
		assertTrue(welcome.isFinishing());
		assertEquals(ShareTabActivity.class, main.getCurrentActivity().getClass());
	}
}
