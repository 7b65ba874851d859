/*
 * Refresh button: starts a NearbyUsersTask with the flag true unless a load is already running, so
 * taps during a load are ignored.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

final class UsersRefreshClickListener implements View.OnClickListener {
    final ZalnelixUsers users;

    UsersRefreshClickListener(ZalnelixUsers u) {
        users = u;
    }

    public final void onClick(View view) {
        if (!users.isLoading()) {
            new NearbyUsersTask(users, true).execute(new Void[0]);
        }
    }
}
