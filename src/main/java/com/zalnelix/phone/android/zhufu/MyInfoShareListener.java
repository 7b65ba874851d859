/*
 * Opens the share editor screen from the profile page on every click, without checking login or
 * loading state.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.share.ShareEditor;

final class MyInfoShareListener implements View.OnClickListener {
	final MyInfoActivity activity;

	MyInfoShareListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, ShareEditor.class);
		this.activity.startActivity(intent);
	}
}
