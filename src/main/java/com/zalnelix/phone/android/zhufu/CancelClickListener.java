/*
 * Click handler that closes the region picker with a cancelled result, so the activity that
 * started it for a result gets RESULT_CANCELED.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final RegionList activity;

	CancelClickListener(RegionList regionList) {
		activity = regionList;
	}

	public final void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
