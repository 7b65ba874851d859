/*
 * Click handler that closes the given BaseActivity by calling finish.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	FinishClickListener(BaseActivity that){
		activity = that;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
