// Stand-in for the map SDK's location proxy: hands the calls on to the device's LocationManager.
package com.sydedex.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;

public class LocationManagerProxy {
	private final LocationManager manager;

	public LocationManagerProxy(Context context, String key) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public List<String> getProviders() {
		return manager.getProviders(true);
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
		manager.requestLocationUpdates(provider, minTime, minDistance, listener);
	}

	public Location getLastKnownLocation(String provider) {
		return manager.getLastKnownLocation(provider);
	}

	public void removeUpdates(LocationListener listener) {
		manager.removeUpdates(listener);
	}
}
