/*
 * Starts a CommentsLoadTask, which fetches the page after the comments already listed.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

final class RefreshCommentsClickListener implements View.OnClickListener {
	final ShareCommentsActivity activity;
	
	RefreshCommentsClickListener(ShareCommentsActivity that){
		activity = that;
	}
	@Override
	public void onClick(View v) {
		new CommentsLoadTask(activity).execute();
	}
}
