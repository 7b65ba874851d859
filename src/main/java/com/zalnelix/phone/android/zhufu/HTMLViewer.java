/*
 * Opens the Intent's data address in a WebView that serves as the screen's content, with progress
 * shown in the window title.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.zalnelix.phone.android.share.BaseActivity;

/**
 * 网页浏览：打开Intent数据中的网址，标题栏显示进度和网页标题
 */
public class HTMLViewer extends BaseActivity {
	WebView webView = null;

	@Override
	public final View createContentView() {
		// onCreate uses webView after super.onCreate, so this method must have run by then.
		webView = new WebView(this);
		return webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 进度条须在setContentView之前申请
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		// Created before loadUrl so the WebView has a cookie sync manager while pages load.
		CookieSyncManager.createInstance(this);
		webView.setWebChromeClient(new HtmlChromeClient(this));
		showLoading(getString(R.string.tip_loading));
		webView.loadUrl(getIntent().getDataString());
	}
}
