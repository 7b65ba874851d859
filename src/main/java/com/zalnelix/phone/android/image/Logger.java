/*
 * Writes to the Android log under one tag: debug at debug level, info and the one-argument log at
 * info level, and log with a Throwable at error level with its stack trace.
 */
package com.zalnelix.phone.android.image;

import android.util.Log;

public final class Logger {

	private static final String TAG = "ExampleApp";

	private Logger() {
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String msg, Throwable t) {
		Log.e(TAG, msg, t);
	}
}
