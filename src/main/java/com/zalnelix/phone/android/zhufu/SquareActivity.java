/*
 * Shows a screen titled 广场 that supplies no content view of its own, returning null from
 * createContentView.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.view.View;

import com.zalnelix.phone.android.share.BaseActivity;

/**
 * 广场
 */
public class SquareActivity extends BaseActivity {

	@Override
	public final View createContentView() {
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("广场");
	}
}
