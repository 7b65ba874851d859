/*
 * Opens HTMLViewer with a VIEW intent for a URL. It calls the WebView's chrome client directly to
 * check that the URL is loaded, that the title shows a loading text until the page title arrives,
 * and that a horizontal progress bar follows the reported progress.
 */
package com.zalnelix.phone.android.zhufu;

import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HTMLViewerTest {

	@Test
	public void loadsThePageShowingItsProgressAndTitle() {
		String url = "http://app.example/index.php?mod=shareinfo&sid=1";
		HTMLViewer viewer = Robolectric.buildActivity(HTMLViewer.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
		View screen = viewer.getWindow().getDecorView();
		assertEquals(url, shadowOf(viewer.webView).getLastLoadedUrl());
		// Before any callback, the loading text is the only text on the screen.
		assertEquals("正在加载...\n", screenText(screen));

		// the page loads as the WebView reports it
		WebChromeClient page = shadowOf(viewer.webView).getWebChromeClient();
		page.onProgressChanged(viewer.webView, 40);
		// The bar is the platform's progress_horizontal view, looked up by name in the "android"
		// package.
		ProgressBar progress = (ProgressBar) screen.findViewById(viewer.getResources().getIdentifier("progress_horizontal", "id", "android"));
		assertEquals(View.VISIBLE, progress.getVisibility());
		// A reported 40 shows as 4000, so the bar runs on a scale of the percentage times 100.
		assertEquals(4000, progress.getProgress());
		page.onReceivedTitle(viewer.webView, "春节快乐");
		page.onProgressChanged(viewer.webView, 100);
		// At 100 the bar is hidden and the received title replaces the loading text.
		assertNotEquals(View.VISIBLE, progress.getVisibility());
		assertEquals("春节快乐\n", screenText(screen));
	}
}
