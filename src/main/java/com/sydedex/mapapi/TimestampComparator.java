/*
 * Orders map entries whose values are CacheEntry objects by ascending timestamp, so the oldest
 * entries sort first when the cache is trimmed.
 */
package com.sydedex.mapapi;

import java.util.Comparator;
import java.util.Map;

final class TimestampComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {

		CacheEntry be1 = (CacheEntry) ((Map.Entry) o1).getValue();
		CacheEntry be2 = (CacheEntry) ((Map.Entry) o2).getValue();

		return Long.valueOf(be1.timestamp).compareTo(be2.timestamp);

	}

}
