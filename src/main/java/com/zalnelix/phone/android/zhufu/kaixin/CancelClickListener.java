/*
 * Closes the back-key confirmation dialog and leaves the editor open.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final UpdateStatus4KaixinActivity activity;

	CancelClickListener(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
