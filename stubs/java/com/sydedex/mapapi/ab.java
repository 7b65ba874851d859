// Stand-in for the map SDK's location proxy: hands the calls on to the device's LocationManager.
package com.sydedex.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;

public class ab {
	private final LocationManager manager;

	public ab(Context context, String key) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public List<String> c() {
		return manager.getProviders(true);
	}

	public void a(String provider, long minTime, float minDistance, LocationListener listener) {
		manager.requestLocationUpdates(provider, minTime, minDistance, listener);
	}

	public Location b(String provider) {
		return manager.getLastKnownLocation(provider);
	}

	public void a(LocationListener listener) {
		manager.removeUpdates(listener);
	}
}
