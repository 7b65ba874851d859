/*
 * Shows a dialog that hosts a WebView for a given URL, with a separate progress dialog shown while
 * each page loads. The nested client hands each starting page URL to the listener's handleUrl.
 * When that returns true, loading stops and the dialog closes; otherwise the page loads with
 * progress shown. Load errors are passed to the listener and close both dialogs. The content size
 * is fixed in dp, chosen by screen orientation and converted to pixels with the display density.
 */
package com.lanterel.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanterel.auth.listener.AuthDialogListener;

public final class AuthDialog extends Dialog {
	
	private class AuthWebViewClient extends WebViewClient {
		
	    public void onPageFinished(WebView pWebView, String pUrl){
	        super.onPageFinished(pWebView, pUrl);
	        progressDialog.dismiss();
	    }
	    
	    /**
	     * This is where URLs are tested, because shouldOverrideUrlLoading returns false and leaves
	     * every navigation to the WebView, so each one reaches this callback.
	     */
	    public void onPageStarted(WebView pWebView, String pUrl, Bitmap pFavicon){
	    	if (listener.handleUrl(pUrl)) {
	    		pWebView.stopLoading();
          		dismiss();
          	}else {
          		super.onPageStarted(pWebView, pUrl, pFavicon);
		        progressDialog.show();
          	}
	    }

		public boolean shouldOverrideUrlLoading(WebView pWebView, String pUrl) {
			return false;
		}
		
	    /**
	     * After the error is reported, the progress dialog and this dialog both close, so a failed
	     * load ends the dialog.
	     */
	    public void onReceivedError(WebView pWebView, int pErrorCode, String pDescription, String pFailingUrl){
	        super.onReceivedError(pWebView, pErrorCode, pDescription, pFailingUrl);
		    listener.onWebError(pErrorCode, pDescription, pFailingUrl);
		    progressDialog.dismiss();
	        dismiss();
	    }
    }

	/**
	 * Width and height in dp, indexed as {width, height}.
	 */
	private static final float[] landscapeSize = { 460F, 260F };
	private static final float[] portraitSize = { 280F, 420F };
	private WebView webView;
	ProgressDialog progressDialog;
	private LinearLayout container;
	private String url;

	AuthDialogListener listener;

	public AuthDialog(Context pContext, String pUrl, AuthDialogListener pListener) {
		super(pContext);
		url = pUrl;
		listener = pListener;
	}
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		// Built before loadUrl is called, because the page callbacks show and dismiss it.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setMessage("正在载入...");
		
		container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		
		// Android requires window features to be requested before content is added, so this must
		// come before addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		webView = new WebView(getContext());
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new AuthWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(params);
		
		container.addView(webView);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		float width;
		// Only width strictly less than height counts as portrait; a square display takes the
		// landscape size.
		if (display.getWidth() < display.getHeight())//竖屏
			width = portraitSize[0];
		else//横屏
			width = landscapeSize[0];
		
		float height;
		if (display.getWidth() < display.getHeight())
			height = portraitSize[1];
		else
			height = landscapeSize[1];
		
		float density = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: landscape height 260 at
		// density 1.33 gives 345.8 + 0.5 = 346.3, so 346, where a plain cast would give 345.
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams((int)(0.5F + width * density), (int)(height * density + 0.5F));
		addContentView(container, params1);
	}
}
