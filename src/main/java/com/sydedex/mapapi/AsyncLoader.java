package com.sydedex.mapapi;

import java.net.Proxy;

/**
 * Runs a job on a background thread and passes its result back through a
 * handler.
 * <p>
 * <class>doInBackground </class> is called on the background thread, and
 * <class>onResult </class> is called with its result on the handler's thread.
 */
abstract class AsyncLoader {

	LoaderHandler handler;

	protected String url;

	protected String query;

	protected Proxy proxy;

	/**
	 * Receives the result of doInBackground on the handler's thread.
	 */
	protected abstract void onResult(Object result);

	/**
	 * Constructs this AsyncLoader with the given proxy, url and query.
	 * 
	 * @param p
	 * @param url
	 * @param query
	 */
	public AsyncLoader(Proxy p, String url, String query) {
		this.proxy = p;
		this.url = url;
		this.query = query;
		// The handler is bound to the looper from MapUtils.mainLooper(), so onResult runs on that
		// thread whichever thread built the loader.
		this.handler = new LoaderHandler(this, MapUtils.mainLooper());
	}

	/**
	 * Starts a background thread that runs doInBackground and posts the
	 * result to onResult.
	 * 
	 * @param mutable
	 */
	public void load(Object mutable) {
		// Each call starts a separate thread and nothing orders them, so results from several
		// calls may arrive in any order.
		new LoaderThread(this, mutable).start();
	}

	/**
	 * Does the work on the background thread.
	 * 
	 * @param mutable
	 * @return the result passed to onResult
	 */
	protected abstract Object doInBackground(Object mutable);
}
