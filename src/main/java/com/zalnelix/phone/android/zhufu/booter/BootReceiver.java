/*
 * Reacts to any broadcast it is registered for by logging the call and starting ManlezhufuService,
 * which runs the periodic notification check.
 */
package com.zalnelix.phone.android.zhufu.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnelix.phone.android.image.Logger;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug("BootReceiver onReceive().");
		context.startService(new Intent(context, ManlezhufuService.class));
	}

}
