/*
 * Resolves the img sources that FaceItemClickListener builds into drawables from the activity's
 * resources.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class FaceImageGetter implements Html.ImageGetter {
	final FaceItemClickListener listener;

	FaceImageGetter(final FaceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final Drawable getDrawable(String source) {
		// The source must be a decimal resource id; a non-numeric string makes parseInt throw.
		int id = Integer.parseInt(source);
		Drawable drawable = listener.activity.getResources().getDrawable(id);
		// Html image spans render nothing without bounds, so the drawable is given its intrinsic
		// size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
				.getIntrinsicHeight());
		return drawable;
	}

}
