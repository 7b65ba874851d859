/*
 * Runnable that, when run, hides the overlay of the activity it was built with.
 */
package com.zalnelix.phone.android.share;

final class ActivityRunnable implements Runnable {
    final BaseActivity activity;

    ActivityRunnable(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public final void run() {
        activity.hideOverlay();
    }
}
