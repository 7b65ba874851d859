/*
 * Runnable that shows one short toast with its stored message, using the helper's context when it
 * runs.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

	final AppHelper host;
	private final int duration;
	private final String message;

	ToastRunnable(AppHelper appHelper, String msg) {
		duration = Toast.LENGTH_SHORT;
		message = msg;

		host = appHelper;
	}

	public final void run() {
		Toast.makeText(host.context, message, duration).show();
	}
}
