/*
 * Runs the loader's doInBackground on a new thread, then posts the result as a message to the
 * loader's handler for onResult.
 */
package com.sydedex.mapapi;

import android.os.Message;

final class LoaderThread extends Thread {

	private Object m;
	private AsyncLoader loader;

	public LoaderThread(AsyncLoader ldr, Object mutable) {
		this.loader = ldr;
		this.m = mutable;
	}

	@Override
	public final void run() {
		Object r = this.loader.doInBackground(this.m);
		Message update = loader.handler.obtainMessage(0, 0, 0, r);
		loader.handler.sendMessage(update);
	}

}
