/*
 * Checks for a location fix after a delay. Without one, it reschedules itself every 60 seconds and
 * shows a toast. Otherwise it stops locating.
 */
package com.zalnelix.phone.android.share;

final class LocationTimeoutRunnable implements Runnable {
    final ZalnelixShares shares;

    LocationTimeoutRunnable(final ZalnelixShares shares) {
        this.shares = shares;
    }

    @Override
    public final void run() {
        if (shares.lastLocation == null) {
            shares.locationHandler.postDelayed(this, 60000L);
            shares.showToast("暂时无法定位");
        } else {
            shares.stopLocating();
        }
    }
}
