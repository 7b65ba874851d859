/*
 * Supplies images to Html.fromHtml while the share body is rendered, loading each img source
 * through the detail screen and wrapping it as a drawable.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

final class ShareDetailImageGetter implements Html.ImageGetter {
	final ShareDetailLoadTask loadTask;

	ShareDetailImageGetter(ShareDetailLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final Drawable getDrawable(String source) {
		Bitmap bitmap = loadTask.shareDetail.loadImage(source);
		Drawable drawable = null;
		if (bitmap != null) {
			drawable = new BitmapDrawable(bitmap);
			// Bounds are set to the bitmap's own size because a drawable without bounds is drawn
			// with zero size inside the text.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			loadTask.shareDetail.logInfo("ImageGetter.source=" + source + " image=" + bitmap + " "
					+ drawable.getIntrinsicWidth());
		}
		// When loadImage gives null, no drawable is built and null goes back to Html.
		return drawable;
	}
}
