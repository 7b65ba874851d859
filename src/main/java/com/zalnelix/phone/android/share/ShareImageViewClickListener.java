/*
 * Opens the cached share picture file in an image viewer the user picks from a chooser, using a
 * VIEW intent with the file's URI and the image/jpeg type.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ShareImageViewClickListener implements View.OnClickListener {
	final ShareImageLoadTask imageTask;
	private final File imageFile;

	ShareImageViewClickListener(ShareImageLoadTask task, File file) {
		imageTask = task;
		imageFile = file;
	}

	@Override
	public final void onClick(View view) {
		Intent yesIntent = new Intent("android.intent.action.VIEW");
		yesIntent.setDataAndType(Uri.fromFile(imageFile), "image/jpeg");
		imageTask.shareDetail.startActivity(Intent.createChooser(yesIntent, "查看图片"));
	}
}
