/*
 * Reverse-geocodes the first given location in the background and stores the address on
 * ZalnelixShares. It then shows the formatted address in the hint view and posts MSG_UPDATE_DATA,
 * so the list loads using that position.
 */
package com.zalnelix.phone.android.share;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Message;

import com.zalnelix.phone.android.image.GeocoderUtil;

final class SharesGeocodeTask extends AsyncTask {
    final ZalnelixShares shares;

    SharesGeocodeTask(final ZalnelixShares shares) {
        super();
        this.shares = shares;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        final Location[] locs = (Location[])params;
        Address address = null;

        if ((locs != null) && (locs.length != 0)) {
            final Location location = locs[0];
            address = GeocoderUtil.reverseGeocode(location, shares, shares.getString(R.string.config_sydedex_apikey));
            // ShareListLoadTask prefers these address coordinates. A null result clears the
            // address, and the raw location is used instead.
            shares.lastAddress = address;
        }

        return address;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final Address address = (Address)result;
        super.onPostExecute(address);

        final String addr = GeocoderUtil.formatAddress(address);
        shares.hintView.setText(addr);
        
        // 开始加载数据
        Message.obtain(shares.locationHandler, ShareHandler.MSG_UPDATE_DATA).sendToTarget();
    }
}
