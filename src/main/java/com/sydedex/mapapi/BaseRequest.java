/*
 * Request client that counts retries and builds a ServiceRequest from the core's request
 * configuration; createRequest returns null and onResponse does nothing here.
 */
package com.sydedex.mapapi;

import android.content.Context;

import java.net.Proxy;

class BaseRequest extends ServiceClient implements RequestListener {
    protected int attempts = 0;

    @Override
    public ServiceCall createRequest(Object data, Proxy proxy, String url, String query) {
        return null;
    }

    public BaseRequest(MapCore overlay, Context ctx) {
        super(overlay, ctx);
    }

    @Override
    public void onResponse(Object result) {

    }

    @Override
    public void onRetry() {
        attempts++;
    }

    protected final ServiceRequest buildRequest() {
        Proxy proxy = core.requestConfig.getProxy();
        String url = core.requestConfig.getUrl();
        String query = core.requestConfig.getQuery();
        // The proxy, url and query are read before prepare() runs, so the request gets the values
        // held just before preparation.
        core.requestConfig.prepare();
        return new ServiceRequest(this, proxy, url, query);
    }

}
