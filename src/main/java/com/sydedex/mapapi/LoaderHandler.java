/*
 * Passes each message's obj to the loader's onResult on the thread of the looper given at
 * construction.
 */
package com.sydedex.mapapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LoaderHandler extends Handler {

	private AsyncLoader loader;

	public LoaderHandler(AsyncLoader ldr, Looper looper) {
		super(looper);
		this.loader = ldr;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.loader.onResult(msg.obj);
	}
}
