/*
 * Refresh button handler that starts a MyInfoLoadTask for the profile only when no load is already
 * running.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class MyInfoRefreshListener implements View.OnClickListener {
	final MyInfoActivity activity;

	MyInfoRefreshListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (!this.activity.isLoading()) {
			new MyInfoLoadTask(this.activity).execute();
		}
	}
}
