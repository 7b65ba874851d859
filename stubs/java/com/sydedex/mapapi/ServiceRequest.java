// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): GETs url + query in the background and hands the body to its listener (null: a retry).
package com.sydedex.mapapi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;

class ServiceRequest extends AsyncLoader {
	private final RequestListener listener;

	ServiceRequest(RequestListener listener, Proxy proxy, String url, String query) {
		super(proxy, url, query);
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object mutable) {
		try (InputStream in = new URL(url + query).openConnection(proxy == null ? Proxy.NO_PROXY : proxy).getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;)
				out.write(b, 0, n);
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onResult(Object result) {
		if (result == null)
			listener.onRetry();
		else
			listener.onResponse(result);
	}
}
