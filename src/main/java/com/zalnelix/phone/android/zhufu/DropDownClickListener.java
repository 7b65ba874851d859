/*
 * Opens the activity's dropdown popup under its title text, shifted so that the popup is centred
 * across the given width.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class DropDownClickListener implements View.OnClickListener {
	final MyInfoTabActivity activity;
	private final int width;
	
	DropDownClickListener(MyInfoTabActivity activity, int width) {
		this.activity=activity;
		this.width=width;
	}

	@Override
	public final void onClick(View view) {
		// Example: width 480, popup 200 and title left 100 give (480-200)/2-100 = 40, measured
		// from the title's left edge.
		int offset = (width - activity.dropdownWindow.getWidth()) / 2 - activity.titleText.getLeft();
		activity.dropdownWindow.showAsDropDown(activity.titleText, offset, 0);
	}
}
