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
        // MSG_UPDATE_LOCATION means a new best location, which triggers a reverse address lookup.
        // MSG_UPDATE_DATA means the address is resolved, which triggers loading nearby users.
        switch (msg.what) {
        case ShareHandler.MSG_UPDATE_LOCATION:
            new AddressLookupTask(users).execute(new Location[] {
                users.location
            });
            break;
        case ShareHandler.MSG_UPDATE_DATA:
            // Starts a load only when no previous load is still running, which avoids concurrent
            // requests.
            if (!users.loaded && (users.loader == null || users.loader.getStatus() != AsyncTask.Status.RUNNING)) {
                users.loader = new NearbyUsersTask(users);
                users.loader.execute(new Void[0]);
            }
            break;
        }
    }
}
