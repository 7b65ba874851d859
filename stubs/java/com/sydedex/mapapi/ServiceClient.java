// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): a client of a map service bound to the map.
package com.sydedex.mapapi;

import android.content.Context;

import java.net.Proxy;

abstract class ServiceClient {
	protected final MapCore core;
	protected final Context context;

	ServiceClient(MapCore core, Context context) {
		this.core = core;
		this.context = context;
	}

	public abstract ServiceCall createRequest(Object data, Proxy proxy, String url, String query);
}
