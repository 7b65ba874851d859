/*
 * Background task that reverse-geocodes one location for the nearby-users screen. doInBackground
 * resolves the first location through AddressUtil, passing the API key string resource. It stores
 * the result on the shared users activity and also returns it, so onPostExecute receives the same
 * address on the UI thread.
 */
package com.zalnelix.phone.android.share;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Message;

import com.zalnelix.phone.android.image.AddressUtil;

final class AddressLookupTask extends AsyncTask<Location, Void, Address> {
    final ZalnelixUsers users;

    AddressLookupTask(ZalnelixUsers u) {
        users = u;
    }

    protected final Address doInBackground(Location... locations) {
        // A call with no locations leaves users.address unchanged and passes null on to
        // onPostExecute.
        if (locations != null && locations.length != 0) {
            Location location = locations[0];
            users.address = AddressUtil.lookup(location, users, users.getString(R.string.config_sydedex_apikey));
            return users.address;
        }
        return null;
    }

    protected final void onPostExecute(Address address) {
        super.onPostExecute(address);
        // The address text is shown, then MSG_UPDATE_DATA starts the nearby-user load. It is sent
        // even when the lookup returned null.
        String addr = AddressUtil.toText(address);
        users.tipText.setText(addr);
        Message.obtain(users.locationHandler, ShareHandler.MSG_UPDATE_DATA).sendToTarget();
    }
}
