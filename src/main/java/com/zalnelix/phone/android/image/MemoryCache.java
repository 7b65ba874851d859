package com.zalnelix.phone.android.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, least recently used dropped beyond an eighth of the heap; evicted bitmaps are not recycled.
 * It keeps copies of its own and hands out copies, so callers may recycle what they put or get.
 */
public final class MemoryCache {

	/**
	 * Capacity is in bytes, an eighth of maxMemory capped to int; sizeOf must count in the same
	 * unit.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	MemoryCache() {
	}

	public Bitmap get(String key) {
		return copy(cache.get(key));
	}

	public void put(String key, Bitmap bmp) {
		Bitmap own = copy(bmp);
		if (own != null)
			cache.put(key, own);
	}

	private static Bitmap copy(Bitmap bmp) {
		if (bmp == null || bmp.isRecycled())
			return null;
		// A bitmap with no config is copied as ARGB_8888; copies are immutable.
		return bmp.copy(bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888, false);
	}

	public void clear() {
		cache.evictAll();
	}
}
