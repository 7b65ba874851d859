/*
 * Keeps the last location stored in ZalnelixShares set to the best fix seen so far. Whenever that
 * fix improves, it posts MSG_UPDATE_LOCATION to the location handler so that geocoding and data
 * loading follow. Provider and status changes are ignored.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.zalnelix.phone.android.image.LocationUtil;

final class LocationUpdateListener implements LocationListener {
    final ZalnelixShares shares;

    LocationUpdateListener(final ZalnelixShares shares) {
        this.shares = shares;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        Log.i("act.base", "onLocationChanged=" + location);

        // Fixes that are not better are dropped, so only an improved fix triggers reverse
        // geocoding.
        if (LocationUtil.isBetterLocation(location, shares.lastLocation)) {
            shares.lastLocation = location;
            Message.obtain(shares.locationHandler, ShareHandler.MSG_UPDATE_LOCATION).sendToTarget();
        }
    }

    @Override
    public final void onProviderDisabled(final String provider) {
    }

    @Override
    public final void onProviderEnabled(final String provider) {
    }

    @Override
    public final void onStatusChanged(final String provider, final int status,
        final Bundle extras) {
    }
}
