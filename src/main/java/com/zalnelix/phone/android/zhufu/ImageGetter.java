package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.zalnelix.phone.android.image.ResourceUtils;

/**
 * Gives the emotion picture for an img tag whose src is an emotion name (f1 .. f78), or null.
 */
public class ImageGetter implements Html.ImageGetter {
	private final Context context;

	public ImageGetter(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		// Only names like f12 are looked up. Anything else, null included, gives no picture.
		int id = source != null && source.matches("f\\d+") ? ResourceUtils.getIdentifier(context, "drawable", source) : 0;
		if (id == 0)
			return null;
		Drawable drawable = context.getDrawable(id);
		// Without bounds the drawable is drawn at size zero in an ImageSpan.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
