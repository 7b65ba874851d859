package com.zalnelix.phone.android.share;

import android.view.View;

/**
 * The "more" row under the comments of a share loads the next page of comments.
 */
final class MoreCommentsClickListener implements View.OnClickListener {
	final ShareDetail detail;

	MoreCommentsClickListener(ShareDetail detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(View v) {
		if (!detail.isLoading())
			new ShareDetailLoadTask(detail).execute();
	}
}
