package com.zalnelix.phone.android.share;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.zalnelix.phone.android.image.LocationUtil;

final class UserLocationListener implements LocationListener {
    final ZalnelixUsers users;

    UserLocationListener(ZalnelixUsers u) {
        users = u;
    }

    public final void onLocationChanged(Location location) {
        Log.i("act.base", "onLocationChanged=" + location);
        // A fix is kept only when it beats the current one. Only then is a lookup requested
        // through MSG_UPDATE_LOCATION, so weaker updates cause no network calls.
        if (LocationUtil.isBetterLocation(location, users.location)) {
            users.location = location;
            Message.obtain(users.locationHandler, ShareHandler.MSG_UPDATE_LOCATION).sendToTarget();
        }
    }

    public final void onProviderDisabled(String provider) {
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
