package com.sydedex.mapapi;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This class implements a basic LRU bitmap cache that keeps up to a specific
 * number of bitmaps in the cache and removes the oldest entries before adding
 * new ones.
 * 
 */
final class BitmapCache {

	/**
	 * Trim and eviction use tryLock, so a thread that finds the lock busy skips its cleanup rather
	 * than waiting.
	 */
	private Lock lock = new ReentrantLock();

	private Hashtable cache = new Hashtable();

	private int capacity;

	private int trimCount;

	private long maxAgeSeconds;

	private boolean useAccessTime;

	public BitmapCache() {
		// Defaults: 25 entries, 3 extra removed when full, a maximum age of 1200, and reads
		// refresh timestamps.
		this(25, 3, 1200, true);
	}

	public BitmapCache(int capacity, int trimCount, long maxAgeSeconds,
			boolean updateTimestampOnGet) {
		this.maxAgeSeconds = maxAgeSeconds;
		this.capacity = capacity;
		this.trimCount = trimCount;
		this.useAccessTime = updateTimestampOnGet;
	}

	/**
	 * Returns entries sorted oldest first. Their values are timestamp snapshots, not the cached
	 * values, so callers use only the keys.
	 */
	private static Map.Entry[] sortedEntries(Hashtable hash) {
		Set entries = hash.entrySet();
		Map.Entry[] array = (Map.Entry[]) entries
				.toArray(new Map.Entry[entries.size()]);
		// sort copies of the timestamps, which a concurrent get cannot change
		for (int i = 0; i < array.length; i++) {
			CacheEntry stamp = new CacheEntry();
			stamp.timestamp = ((CacheEntry) array[i].getValue()).timestamp;
			array[i] = new AbstractMap.SimpleEntry(array[i].getKey(), stamp);
		}
		try {
			Arrays.sort(array, new TimestampComparator());
		} catch (Exception e) {
			Log.e("MapSdk", "in the sort cach!");
		}
		return array;
	}

	/**
	 * Returns the cached value for the key and, if enabled, marks the entry
	 * as recently accessed.
	 * 
	 * @param object
	 *            The key of the bitmap to find in the cache.
	 */
	public final Object get(Object object) {
		CacheEntry data = (CacheEntry) cache.get(object);
		Object result = null;
		if (data != null) {
			if (this.useAccessTime) {
				// Refreshing the timestamp moves the entry to the back of the eviction order.
				data.timestamp = MapUtils.now();
			}
			result = data.value;
		}
		return result;
	}

	/**
	 * Trims the cache by removing and recycling only expired entries, oldest
	 * first.
	 */
	public final void trim() {
		// A cache with fewer than two entries is never trimmed, even if its entries have expired.
		if (cache.size() < 2) {
			return;
		}

		long timeRef = MapUtils.now();
		if (this.lock.tryLock()) {
			Map.Entry[] entries = sortedEntries(cache);
			int i;

			for (i = 0; i < entries.length; i++) {
				Map.Entry e = entries[i];
				CacheEntry ce = (CacheEntry) e.getValue();
				// Entries are sorted oldest first, so the first unexpired entry ends the scan.
				if (!MapUtils.isExpired(ce.timestamp, timeRef, maxAgeSeconds)) {
					break;
				}
				Object object = e.getKey();
				// remove may return null if another thread removed the key after the snapshot was
				// taken.
				CacheEntry removed = (CacheEntry) cache.remove(object);
				if (removed != null) {
					// Values must be Bitmaps. An entry that is already recycled is removed but not
					// recycled again.
					if (!((Bitmap) removed.value).isRecycled()) {
						((Bitmap) removed.value).recycle();
						removed.value = null;
					}
				}
			}

			this.lock.unlock();
		}
	}

	/**
	 * Adds a new entry to the cache expiring entries as needed.
	 * 
	 * @param object
	 * @param value
	 */
	public final void put(Object object, Object value) {
		/*
		 * If the cache is full, attempt to make room for the new entry.
		 */
		int size = cache.size();
		if (size >= capacity) {
			// If another thread holds the lock, the entry is still added, so the size can briefly
			// exceed capacity.
			if (lock.tryLock()) {
				Map.Entry[] entries = sortedEntries(cache);
				// Removes the overflow plus trimCount more. With size 25, capacity 25 and
				// trimCount 3, the 3 oldest entries go.
				int count = size - capacity + trimCount;
				if (count > 0) {
					for (int i = 0; i < count; i++) {
						Object object2 = entries[i].getKey();
						CacheEntry startpos = (CacheEntry) cache
								.remove(object2);
						if (startpos != null) {
							if (!((Bitmap) startpos.value).isRecycled()) {
								((Bitmap) startpos.value).recycle();
								startpos.value = null;
							}
						}
					}
				}
				lock.unlock();

			}
		}

		CacheEntry e = new CacheEntry();
		e.value = value;
		e.timestamp = MapUtils.now();

		// An existing key is replaced. The previous bitmap is not recycled here.
		cache.put(object, e);
	}

	/**
	 * Retrieves the timestamp of the last cached access, not updating it as a
	 * result.
	 * 
	 * @param object
	 * @return the timestamp, or 0 if the key is not cached
	 */
	public final long getTimestamp(Object object) {
		CacheEntry e = (CacheEntry) cache.get(object);
		// Returns 0 for a missing key, and never refreshes the timestamp.
		return e == null ? 0 : e.timestamp;
	}

	/**
	 * Clears the whole cache.
	 */
	public final void clear() {
		cache.clear();
	}

	/**
	 * Removes the item with specified key out of the cache.
	 * 
	 * @param object
	 */
	public final void remove(Object object) {
		// Unlike trim and put, this does not recycle the removed bitmap.
		cache.remove(object);
	}
}
