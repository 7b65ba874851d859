/*
 * Runs after a delay on the users screen: with no location yet it shows a toast and reposts itself
 * for another minute; otherwise it stops locating.
 */
package com.zalnelix.phone.android.share;

final class LocationTimeoutTask implements Runnable {
    final ZalnelixUsers users;

    LocationTimeoutTask(ZalnelixUsers u) {
        users = u;
    }

    public final void run() {
        if (users.location == null) {
            users.locationHandler.postDelayed(this, 60000L);
            users.showToast("暂时无法定位");
        } else {
            users.stopLocating();
        }
    }
}
