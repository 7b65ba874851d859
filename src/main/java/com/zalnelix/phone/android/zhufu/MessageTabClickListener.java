/*
 * Maps three tab buttons to tab indexes 0, 1 and 2, switching the TabHost and then calling the
 * activity's showTab with the same index.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.TabHost;

final class MessageTabClickListener implements View.OnClickListener {
	final MessageActivity activity;

	MessageTabClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		TabHost host = this.activity.getTabHost();
		// A view that matches none of the three buttons is ignored.
		if (this.activity.firstTabButton == v) {
			host.setCurrentTab(0);
			this.activity.showTab(0);
		} else if (this.activity.secondTabButton == v) {
			host.setCurrentTab(1);
			this.activity.showTab(1);
		} else if (this.activity.thirdTabButton == v) {
			host.setCurrentTab(2);
			this.activity.showTab(2);
		}
	}
}
