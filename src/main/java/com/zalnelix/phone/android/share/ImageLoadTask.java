/*
 * Sends a batch of image requests to a shared executor and passes each finished image back to a
 * listener. doInBackground only submits one ImageDownloadRunnable per request and returns at once.
 * The runnables call publishResult from executor threads, and publishProgress routes each result
 * to onProgressUpdate on the main thread, where it reaches the callback. The request list is
 * copied at construction, so later changes to the caller's list do not affect this task.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.zalnelix.phone.android.image.DiskCache;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.Logger;
import com.zalnelix.phone.android.image.MemoryCache;

/**
 * 异步加载图片
 */
public final class ImageLoadTask extends AsyncTask {
    private ExecutorService executor = null;
    private List tasks = null;
    private ImageLoadListener callback = null;

    public ImageLoadTask(final ExecutorService executor, final List tasks,
        final ImageLoadListener callback) {
        this.executor = executor;
        this.tasks = new ArrayList();
        this.tasks.addAll(tasks);
        this.callback = callback;

        Logger.debug("ImageAsyncLoadTask.init(). tasks=" + tasks);
    }

    // 将图片压缩为JPEG字节
    static byte[] toBytes(final Bitmap bitmap) {
        byte[] bytes;

        if (bitmap == null) {
            bytes = null;
        } else {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail, at the cost of larger files in the disk cache.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            bytes = stream.toByteArray();
        }

        return bytes;
    }

    // 供下载线程发布结果
    final void publishResult(final ImageResult[] results) {
        publishProgress(results);
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        // When the list is empty or the executor is missing or shut down, nothing is submitted and
        // the task finishes without results.
        if ((tasks != null) && (tasks.size() != 0) && (executor != null)
                && !executor.isShutdown()) {
            final DiskCache diskCache = ImageCache.getInstance().getDiskCache();
            final MemoryCache memoryCache = ImageCache.getInstance()
                                                      .getMemoryCache();

            for (final Iterator iter = tasks.iterator(); iter.hasNext();) {
                final AvatarRequest avatar = (AvatarRequest)iter.next();
                executor.submit(new ImageDownloadRunnable(this, avatar,
                        memoryCache, diskCache));
            }
        }

        return null;
    }

    @Override
    protected final void onProgressUpdate(final Object... values) {
        // Each publishResult call passes a one-element array, so only index 0 is read.
        final ImageResult[] results = (ImageResult[])values;

        super.onProgressUpdate(results);

        if ((callback != null) && (results != null) && (results.length > 0)) {
            callback.onImageLoaded(results[0]);
        }
    }
}
