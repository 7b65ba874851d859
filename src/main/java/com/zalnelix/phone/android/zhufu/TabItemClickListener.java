/*
 * Handles a pick in the dropdown list. The popup always closes; the tab host and titles change
 * only when the picked title differs from the one shown.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.AdapterView;

final class TabItemClickListener implements AdapterView.OnItemClickListener {
	final MyInfoTabActivity activity;
	
	TabItemClickListener(MyInfoTabActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.dropdownWindow.dismiss();
		// The list position indexes both tabTitles and the tab host, so both must be in the same
		// order.
		if (!activity.titleText.getText().equals(activity.tabTitles[position])) {
			activity.getTabHost().setCurrentTab(position);
			activity.setTitleForTab(position);
			activity.titleText.setText(activity.tabTitles[position]);
		}
	}
}
