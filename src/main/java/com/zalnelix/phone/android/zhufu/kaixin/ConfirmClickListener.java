/*
 * Confirms leaving from the back-key dialog: it closes the dialog and finishes the editing
 * activity.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final UpdateStatus4KaixinActivity activity;

	ConfirmClickListener(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
