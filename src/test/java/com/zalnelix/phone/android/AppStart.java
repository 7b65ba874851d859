package com.zalnelix.phone.android;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalnelix.phone.android.zhufu.MainTabActivity;
import com.zalnelix.phone.android.zhufu.WelcomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README), not a test: launches WelcomeActivity with the stand-in server, runs it
 * to the main tab screen, prints the texts on that screen and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppTestSupport.startServer();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Waits up to 10 s for the welcome screen to start MainTabActivity.
		MainTabActivity main = AppTestSupport.startNext(MainTabActivity.class, 10000);
		View screen = main.getWindow().getDecorView();
		// Idles the looper for 3 s so background loads can post to the screen before it is read.
		// The 10 s is only a timeout.
		long end = System.currentTimeMillis() + 3000;
		idleUntil(() -> System.currentTimeMillis() > end, 10000);
		System.out.println("== " + main.getClass().getSimpleName() + " ==\n" + screenText(screen));
		// The bitmap takes the laid-out size of the decor view. NATIVE graphics mode makes the
		// drawn pixels real.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream fails if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}
}
