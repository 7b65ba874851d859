/*
 * Runs the location-driven loading steps on the thread that owns the handler. A location update
 * starts reverse geocoding of the last location. A data update starts a ShareListLoadTask unless
 * the list is already loaded or the current loader is still running.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

final class ShareHandler extends Handler {
    final ZalnelixShares shares;

    ShareHandler(final ZalnelixShares shares) {
        super();
        this.shares = shares;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
        case MSG_UPDATE_LOCATION:
        	// 地址转换
            new SharesGeocodeTask(shares).execute(new Location[] { shares.lastLocation });

            break;
            
        case MSG_UPDATE_DATA:
            // Checking the stored loader's status stops repeated MSG_UPDATE_DATA messages from
            // starting loads in parallel.
            if (!shares.loaded &&
                    ((shares.loader == null) ||
                     (shares.loader.getStatus() != AsyncTask.Status.RUNNING))) {
                shares.loader = (ShareListLoadTask)new ShareListLoadTask(shares).execute();
            }
            
            break;

        default:
            break;
        }
    }
    
    // 消息更新定位
    static final int MSG_UPDATE_LOCATION = 0x1;
    static final int MSG_UPDATE_DATA = 0x10;
}
