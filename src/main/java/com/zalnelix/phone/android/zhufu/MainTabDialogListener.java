/*
 * Dialog button handler that ends the main tab activity by calling its exit(), whichever button
 * was pressed.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;

final class MainTabDialogListener implements DialogInterface.OnClickListener {
	final MainTabActivity activity;

	MainTabDialogListener(MainTabActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.activity.exit();
	}
}
