/*
 * Chooses between two location fixes by age first, then accuracy, then provider.
 */
package com.zalnelix.phone.android.image;

import android.location.Location;

import java.util.Objects;

public final class LocationUtil {

	private static final long TWO_MINUTES = 2 * 60 * 1000;

	private LocationUtil() {
	}

	/** Whether candidate should replace current: much newer wins, much older loses, else accuracy, then provider. */
	public static boolean isBetterLocation(Location candidate, Location current) {
		if (current == null)
			return true;
		long delta = candidate.getTime() - current.getTime();
		if (delta > TWO_MINUTES)
			return true;
		if (delta < -TWO_MINUTES)
			return false;
		float accuracy = candidate.getAccuracy() - current.getAccuracy();
		if (accuracy < 0)
			return true;
		// Equal accuracy: the newer fix wins. E.g. a candidate 30 s newer but 150 m less accurate
		// replaces current only when both fixes come from the same provider.
		if (delta > 0 && accuracy == 0)
			return true;
		return delta > 0 && accuracy <= 200 && Objects.equals(candidate.getProvider(), current.getProvider());
	}
}
