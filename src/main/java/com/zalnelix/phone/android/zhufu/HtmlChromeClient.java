/*
 * Forwards WebView page-load progress and page titles to the hosting viewer activity and its
 * window.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class HtmlChromeClient extends WebChromeClient {
	final HTMLViewer activity;

	HtmlChromeClient(HTMLViewer activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		// The progress feature takes 0 to 10000 while newProgress runs 0 to 100, so 57 percent
		// becomes 5700.
		this.activity.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
		if (newProgress == 100) {
			CookieSyncManager.getInstance().sync();
			this.activity.hideOverlay();
		}
	}

	public final void onReceivedTitle(WebView view, String title) {
		this.activity.setTitle(title);
	}
}
