/*
 * Holds an optional message and callback to run once, and reports a clicked GeoPoint to a click
 * listener.
 */
package com.sydedex.mapapi;

import android.os.Message;

final class PendingTask {

    private Runnable callback;

    private Message message;

    private UserItemClickListener mapView;

    private MapRequest request;

    PendingTask(UserItemClickListener m) {
        this.mapView = m;
        this.request = null;
        this.message = null;
        this.callback = null;
    }

    /**
     * Sends the message before running the callback, then clears the request, message and callback
     * so a second dispatch does nothing.
     */
    public final void dispatch() {
        if (this.message != null) {
            this.message.getTarget().sendMessage(this.message);
        }
        if (this.callback != null) {
            this.callback.run();
        }
        this.request = null;
        this.message = null;
        this.callback = null;
    }

    public final void submit(GeoPoint ll) {
        if (ll != null) {
            // A Long.MIN_VALUE microdegree value means the point was built from projected
            // coordinates, so it is converted before being reported.
            if (ll.getLongitudeMicro() == Long.MIN_VALUE
                    || ll.getLatitudeMicro() == Long.MIN_VALUE) {
            	ll = Projections.fromProjected(ll);
                mapView.onItemClick(ll);
            } else {
                mapView.onItemClick(ll);
            }
        }
    }
}
