/*
 * Opens the comments screen for the current share, unless the detail is still loading, passing
 * type 0, the share id and a short quote of the share text.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;

final class ShareCommentsClickListener implements View.OnClickListener {
	final ShareDetail shareDetail;

	ShareCommentsClickListener(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	public final void onClick(View v) {
		if (!shareDetail.isLoading()) {
			Intent intent = new Intent(shareDetail, ShareCommentsActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("sid", shareDetail.share.id);
			String quote = StringUtil.nullToEmpty(shareDetail.share.content);
			// Text of 20 or more characters is cut to its first 20 plus "...", so a 25-character
			// text keeps 20 and a text of exactly 20 also gains the dots; the quote ends as
			// "@name:text".
			if (quote.length() >= 20)
				quote = quote.substring(0, 20) + "...";
			quote = "@" + shareDetail.share.getDisplayName() + ":" + quote;
			intent.putExtra("quote", quote);
			shareDetail.startActivity(intent);
		}
	}
}
