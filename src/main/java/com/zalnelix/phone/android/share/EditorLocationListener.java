/*
 * Receives location updates for ShareEditor. When LocationUtil judges a new fix better than the
 * stored one, the listener replaces editor.location and starts an EditorGeocodeTask to resolve it
 * into an address. The provider and status callbacks do nothing.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.zalnelix.phone.android.image.LocationUtil;

final class EditorLocationListener implements LocationListener
{
	final ShareEditor editor;

	EditorLocationListener(ShareEditor se)
	{
		editor = se;
	}

	@Override
	public final void onLocationChanged(Location location)
	{
		Log.i("act.base", (new StringBuilder("onLocationChanged=")).append(location).toString());
		if(LocationUtil.isBetterLocation(location, editor.location)) {
			editor.location = location;
			(new EditorGeocodeTask(editor)).execute(new Location[] {
				editor.location
			});
		}
	}

	@Override
	public final void onProviderDisabled(String s)
	{
	}

	@Override
	public final void onProviderEnabled(String s)
	{
	}

	@Override
	public final void onStatusChanged(String s, int i, Bundle bundle)
	{
	}
}
