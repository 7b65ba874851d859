/*
 * Searches for the tag picked from the profile's tag list dialog.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class MyInfoTagDialogListener implements DialogInterface.OnClickListener {
	final MyInfoActivity activity;
	private final Context context;

	MyInfoTagDialogListener(MyInfoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.context, SearchAcitivty.class);		
		intent.putExtra("type", 1);
		// which is the position of the chosen dialog item and indexes userInfo.tags directly, so
		// the dialog items must be in the same order as that array.
		intent.putExtra("keyword", this.activity.userInfo.tags[which]);
		this.context.startActivity(intent);
	}
}
