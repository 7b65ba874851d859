// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): the map's display and where its service requests go.
package com.sydedex.mapapi;

import java.net.Proxy;

final class MapCore {
	final MapView display;
	final RequestConfig requestConfig = new RequestConfig();

	MapCore(MapView display) {
		this.display = display;
	}

	static final class RequestConfig {
		private String query = "";
		private int sequence;

		Proxy getProxy() {
			return Proxy.NO_PROXY;
		}

		String getUrl() {
			return UrlConfig.getInstance().getSearchHost() + "/search?";
		}

		String getQuery() {
			return query;
		}

		/** Numbers each request, so a retried one is told apart. */
		void prepare() {
			query = "seq=" + (++sequence);
		}
	}
}
