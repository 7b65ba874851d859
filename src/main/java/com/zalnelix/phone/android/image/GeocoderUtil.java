/*
 * Forwards reverse geocoding and address formatting to AddressUtil unchanged, so null handling,
 * fallbacks and logging are AddressUtil's.
 */
package com.zalnelix.phone.android.image;

import android.content.Context;
import android.location.Address;
import android.location.Location;

public final class GeocoderUtil {

	private GeocoderUtil() {
	}

	public static Address reverseGeocode(Location loc, Context ctx, String apiKey) {
		return AddressUtil.getAddress(loc, ctx, apiKey);
	}

	public static String formatAddress(Address a) {
		return AddressUtil.format(a);
	}
}
