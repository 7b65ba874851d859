/*
 * Builds a send intent for the share's text and cached picture and opens the system chooser; it
 * does nothing while the detail screen is still loading.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;

import java.io.File;

final class ShareSendClickListener implements View.OnClickListener {
	final ShareDetail shareDetail;

	ShareSendClickListener(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	public final void onClick(View view) {
		if (!shareDetail.isLoading()) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The text reads "@name:body", then a space and the link when one is set, then the
			// detail URL and a fixed signature; the body is what contentText shows as plain text,
			// not the raw HTML.
			StringBuilder sb = new StringBuilder("@")
					.append(shareDetail.share.getDisplayName())
					.append(":")
					.append(shareDetail.contentText.getText().toString())
					.append(StringUtil.isNotEmpty(shareDetail.share.linkUrl) ? " " + shareDetail.share.linkUrl : "")
					.append(" 详情:")
					.append(shareDetail.shareUrl)
					.append(" (发自:#生活助手#For Android)");

			// 添加图片文件
			if (shareDetail.share != null && shareDetail.imageDir != null
					&& StringUtil.hasText(shareDetail.share.pictureUrl, true)) {
				int hash = shareDetail.share.pictureUrl.hashCode();
				File imageFile = new File(shareDetail.imageDir, hash + ".jpg");
				// When the cached picture exists, the type becomes image/jpeg and the file is
				// attached as a stream while the text still goes in EXTRA_TEXT; otherwise only
				// plain text is sent.
				if (imageFile.exists()) {
					shareIntent.setType("image/jpeg");
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
				}
			}
			shareIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
			shareDetail.startActivity(Intent.createChooser(shareIntent, "分享"));
		}
	}
}
