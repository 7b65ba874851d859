/*
 * Inflates its own child views into itself, then fills the title, the subtitle and both indicators
 * once from the styled attributes. The setters afterwards replace only the text.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.zhufu.R;

/**
 * A row with a title, a subtitle beside it and optional indicator pictures at both ends, set from
 * the XML attributes title, subtitle, indicatorLeft and indicatorRight.
 */
public class TitledView extends LinearLayout {
	private final TextView titleText, subtitleText;

	public TitledView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The views must be inflated into this view before the findViewById calls below can find
		// them.
		LayoutInflater.from(context).inflate(R.layout.share_titledview, this);
		titleText = (TextView) findViewById(R.id.titledview_main_text);
		subtitleText = (TextView) findViewById(R.id.titledview_sub_text);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitledView);
		titleText.setText(a.getText(R.styleable.TitledView_title));
		subtitleText.setText(a.getText(R.styleable.TitledView_subtitle));
		setIndicator(R.id.titledview_left_img, a.getDrawable(R.styleable.TitledView_indicatorLeft));
		setIndicator(R.id.titledview_right_img, a.getDrawable(R.styleable.TitledView_indicatorRight));
		// Recycling invalidates the TypedArray, so every attribute has to be read before this
		// line.
		a.recycle();
	}

	private void setIndicator(int id, Drawable drawable) {
		ImageView view = (ImageView) findViewById(id);
		view.setImageDrawable(drawable);
		// A missing indicator attribute gives a null drawable; GONE hides that picture and frees
		// its space.
		view.setVisibility(drawable == null ? GONE : VISIBLE);
	}

	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}

	public void setSubtitle(CharSequence subtitle) {
		subtitleText.setText(subtitle);
	}

	/**
	 * Another name for setSubtitle.
	 */
	public void setLabel(CharSequence label) {
		setSubtitle(label);
	}
}
