/*
 * Click handler with an empty body; it only keeps a reference to the message adapter.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

	final MessageAdapter adapter;

	NoOpClickListener(MessageAdapter messageAdapter) {
		adapter = messageAdapter;
	}

	public final void onClick(View v) {
	}
}
