/*
 * Click handler that empties the search activity's keyword field; it touches nothing else on that
 * activity.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {

	final SearchAcitivty activity;

	ClearClickListener(SearchAcitivty searchAcitivty) {
		activity = searchAcitivty;
	}

	public final void onClick(View v) {
		activity.keywordInput.setText("");
	}
}
