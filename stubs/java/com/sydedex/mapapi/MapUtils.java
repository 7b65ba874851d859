// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): static helpers its classes call.
package com.sydedex.mapapi;

import android.os.Looper;

final class MapUtils {
	static Looper mainLooper() {
		return Looper.getMainLooper();
	}

	/** Seconds, as TimeRecord counts them. */
	static long now() {
		return TimeRecord.nowSeconds();
	}

	static boolean isExpired(long timestamp, long reference, long maxAge) {
		return reference - timestamp > maxAge;
	}

	static double microToDegrees(long micro) {
		return micro / 1E6;
	}
}
