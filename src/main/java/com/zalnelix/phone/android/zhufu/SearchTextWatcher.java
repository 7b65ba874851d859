/*
 * Text watcher on the keyword field that shows the clear button and enables search while the field
 * holds any characters, and hides clear and disables search when it is empty.
 */
package com.zalnelix.phone.android.zhufu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

	final SearchAcitivty activity;

	SearchTextWatcher(SearchAcitivty searchAcitivty) {
		activity = searchAcitivty;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// The length is not trimmed, so spaces alone still enable search.
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.searchButton.setEnabled(true);
		} else {
			activity.clearButton.setVisibility(View.GONE);
			activity.searchButton.setEnabled(false);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable s) {
	}
}
