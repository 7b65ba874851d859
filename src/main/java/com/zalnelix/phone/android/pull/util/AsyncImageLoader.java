/*
 * Loads Drawables from URLs, keyed by URL in the process-wide soft-reference cache kept by
 * GlobalCache. On a live cache hit the callback runs at once on the caller's thread. Otherwise a
 * new thread downloads the image, caches it and posts it to a Handler made on the calling thread,
 * and that Handler runs the callback. loadDrawable returns null on every path, so results arrive
 * only through the callback.
 */
package com.zalnelix.phone.android.pull.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Map;

public class AsyncImageLoader {
	public static final String TAG = "AsyncImageLoader";
	/**
	 * Shared by every loader instance; it is a synchronized map because the download threads write
	 * to it.
	 */
	Map imageCache = null;// 图像缓存

	public AsyncImageLoader() {
		this.imageCache = GlobalCache.getInstance().getImageCache();
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);		
	}
	
	public Drawable loadDrawable(final String imageUrl,
			final ImageCallback callback) {
		// A key whose reference was cleared, or that holds a null from a failed load, falls
		// through and is downloaded again.
		if (imageCache.containsKey(imageUrl)) {
			SoftReference softReference = (SoftReference) imageCache
					.get(imageUrl);
			if(softReference.get()!=null){
				Log.i(TAG, "loadDrawable return");
				callback.imageLoaded((Drawable) softReference.get(), imageUrl);
				return null;
			}
		}

		// A no-argument Handler binds to the calling thread's Looper, so this method must be
		// called from a thread that has one, such as the UI thread.
		final Handler handler = new Handler() {
			public void handleMessage(Message message) {
				callback.imageLoaded((Drawable) message.obj, imageUrl);
			}
		};
		new Thread() {
			@Override
			public void run() {
				Log.i(TAG, "loadDrawable run():"+imageUrl);
				Drawable drawable = loadImageFromUrl(imageUrl);
				// A failed load gives null, which is still cached and passed on.
				imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				// The drawable travels in message.obj, and handleMessage reads it back from there.
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
				Log.i(TAG, "run() sendMessage");
			}
		}.start();

		return null;
	}

	/**
	 * Returns null on any failure.
	 */
	protected Drawable loadImageFromUrl(String imageUrl) {
		URL myFileUrl = null;
		Drawable image = null;
		try {
			myFileUrl = new URL(imageUrl);
			InputStream inputStream = myFileUrl.openStream(); 
			image = Drawable.createFromStream(inputStream, "src");
			inputStream.close();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}

		// Null when the URL is malformed, the stream cannot be opened or decoding fails.
		return image;
	}

}
