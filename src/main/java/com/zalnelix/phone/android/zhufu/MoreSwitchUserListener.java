/*
 * Switch-user dialog handler: closes the dialog, clears logoutPending and opens the login screen
 * with the "swtichUser" extra set, leaving the stored login keys in place.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;
import android.content.Intent;

final class MoreSwitchUserListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;

	MoreSwitchUserListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.logoutPending = false;
		Intent intent = new Intent(this.activity, UserLogin.class).putExtra("swtichUser", true);
		this.activity.startActivity(intent);
	}
}
