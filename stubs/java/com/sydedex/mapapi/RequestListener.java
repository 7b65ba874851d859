// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): told the result of a service request.
package com.sydedex.mapapi;

interface RequestListener {
	void onResponse(Object result);

	void onRetry();
}
