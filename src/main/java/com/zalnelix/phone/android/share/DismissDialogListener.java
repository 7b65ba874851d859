/*
 * Dialog button handler that only dismisses the dialog; the stored ShareDetail is never used.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final ShareDetail detail;
	DismissDialogListener(ShareDetail that){
		detail = that;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
