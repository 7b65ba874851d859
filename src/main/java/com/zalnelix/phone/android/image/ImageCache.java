package com.zalnelix.phone.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Images and downloaded texts: memory under String.valueOf(url.hashCode()), disk under url.hashCode() in
 * ExampleApp/cache on external storage (memory only when that directory cannot be made).
 */
public final class ImageCache {

	/**
	 * Created lazily under the class lock; every caller shares one memory cache and one disk
	 * cache.
	 */
	private static ImageCache instance;

	private final MemoryCache memoryCache = new MemoryCache();
	private final DiskCache diskCache;

	private ImageCache() {
		File dir = new File(Environment.getExternalStorageDirectory(), "ExampleApp/cache");
		// With no usable directory DiskCache gets null and keeps nothing.
		diskCache = new DiskCache(dir.isDirectory() || dir.mkdirs() ? dir : null);
	}

	public static synchronized ImageCache getInstance() {
		if (instance == null)
			instance = new ImageCache();
		return instance;
	}

	public MemoryCache getMemoryCache() {
		return memoryCache;
	}

	public DiskCache getDiskCache() {
		return diskCache;
	}

	/**
	 * Only memory is cleared; files on disk stay.
	 */
	public void clear() {
		memoryCache.clear();
	}

	/** From memory, else from disk, else (only when download is true) from the network; null when none has it. */
	public Bitmap getBitmap(String url, boolean download) {
		if (url == null || url.length() == 0)
			return null;
		// Entries are keyed by url.hashCode(), so two URLs with the same hash share one entry.
		String key = String.valueOf(url.hashCode());
		try {
			Bitmap bmp = memoryCache.get(key);
			if (bmp != null)
				return bmp;
			byte[] data = diskCache.get(url.hashCode());
			// Only network data is written to disk; data read from disk is not rewritten.
			boolean fresh = data == null && download;
			if (fresh) {
				InputStream in = HttpUtil.openStream(url);
				if (in == null)
					return null;
				try {
					data = in.readAllBytes();
				} finally {
					IoUtil.close(in);
				}
			}
			if (data == null)
				return null;
			// Bytes that do not decode give null and are not put in memory or on disk.
			bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bmp != null) {
				memoryCache.put(key, bmp);
				if (fresh)
					diskCache.put(url.hashCode(), data, System.currentTimeMillis());
			}
			return bmp;
		} catch (IOException e) {
			// Read errors and OutOfMemoryError are both logged and give null.
			Logger.log("image " + url, e);
		} catch (OutOfMemoryError e) {
			Logger.log("image " + url, e);
		}
		return null;
	}

	public Bitmap loadBitmap(String url, boolean download) {
		return getBitmap(url, download);
	}

	public Bitmap getCachedBitmap(String url, boolean download) {
		return getBitmap(url, download);
	}

	/**
	 * GET as UTF-8, kept on disk. With refresh false a stored copy is returned when there is one; when the
	 * network fails the stored copy is the answer.
	 */
	public String loadText(String url, boolean refresh) {
		// url must not be null here, unlike getBitmap.
		int key = url.hashCode();
		// With refresh true the stored copy is skipped but is still the fallback below.
		byte[] data = refresh ? null : diskCache.get(key);
		if (data == null) {
			String text = HttpUtil.get(url, "UTF-8");
			if (text != null) {
				diskCache.put(key, text.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis());
				return text;
			}
			// The network failed, so whatever is stored is returned, possibly null.
			data = diskCache.get(key);
		}
		return data == null ? null : new String(data, StandardCharsets.UTF_8);
	}

	public String fetch(String url, boolean refresh) {
		return loadText(url, refresh);
	}
}
