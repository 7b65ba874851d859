package com.zalnelix.phone.android.image;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

public final class AddressUtil {

	private AddressUtil() {
	}

	/**
	 * Reverse-geocodes loc (the key is not needed by Geocoder). The result always carries loc's coordinates
	 * when the geocoder gives none, and is an address with coordinates only when the lookup fails.
	 */
	public static Address getAddress(Location loc, Context ctx, String apiKey) {
		if (loc == null)
			return null;
		Address a = null;
		try {
			// At most one result is asked for, and only the first is used.
			List<Address> list = new Geocoder(ctx).getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
			if (list != null && !list.isEmpty())
				a = list.get(0);
		} catch (Exception e) {
			// Any geocoder error is logged and treated the same as no result.
			Logger.log("geocode " + loc, e);
		}
		// A null or empty result list ends here too, not only an exception; the new address uses
		// the default locale.
		if (a == null)
			a = new Address(Locale.getDefault());
		if (!a.hasLatitude() || !a.hasLongitude()) {
			a.setLatitude(loc.getLatitude());
			a.setLongitude(loc.getLongitude());
		}
		return a;
	}

	public static Address lookup(Location loc, Context ctx, String apiKey) {
		return getAddress(loc, ctx, apiKey);
	}

	/** The first address line, else admin area, locality, sub-locality and street joined; "" for null. */
	public static String format(Address a) {
		if (a == null)
			return "";
		if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null)
			return a.getAddressLine(0);
		StringBuilder sb = new StringBuilder();
		// Parts are joined with no separator, and a part already contained in the text so far is
		// skipped, e.g. a locality repeated inside the admin area.
		for (String s : new String[] { a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare() })
			if (s != null && sb.indexOf(s) < 0)
				sb.append(s);
		return sb.toString();
	}

	public static String toText(Address a) {
		return format(a);
	}
}
