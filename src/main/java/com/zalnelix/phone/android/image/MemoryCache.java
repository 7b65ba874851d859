package com.zalnelix.phone.android.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps by key, least recently used dropped beyond an eighth of the heap; evicted bitmaps are not recycled. */
public final class MemoryCache {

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
		return cache.get(key);
	}

	public void put(String key, Bitmap bmp) {
		if (bmp != null)
			cache.put(key, bmp);
	}

	public void clear() {
		cache.evictAll();
	}
}
