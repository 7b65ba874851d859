package com.zalnelix.phone.android.share;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

final class UsersHandler extends Handler {
    final ZalnelixUsers users;

    UsersHandler(ZalnelixUsers u) {
        users = u;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 1 means a new best location, which triggers a reverse address lookup. Message 16
        // means the address is resolved, which triggers loading nearby users.
        switch (msg.what) {
        case 1:
            new AddressLookupTask(users, (byte) 0).execute(new Location[] {
                users.location
            });
            break;
        case 16:
            // Starts a load only when no previous load is still running, which avoids concurrent
            // requests.
            if (!users.locationFound && (users.loader == null || users.loader.getStatus() != AsyncTask.Status.RUNNING)) {
                users.loader = new NearbyUsersTask(users);
                users.loader.execute(new Void[0]);
            }
            break;
        }
    }
}
