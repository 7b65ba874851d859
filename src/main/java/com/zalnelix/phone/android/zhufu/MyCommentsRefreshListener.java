/*
 * Refresh button handler: unless a load is running, starts a refresh task that reloads comments
 * from offset 0 and replaces the list.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class MyCommentsRefreshListener implements View.OnClickListener {
	final MyCommentsActivity activity;

	MyCommentsRefreshListener(MyCommentsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (!this.activity.isLoading()) {
			new MyCommentsLoadTask(this.activity, true).execute();
		}
	}
}
