/*
 * Loads one requested image on an executor thread by trying the memory cache, then the disk cache,
 * then the network, and hands the outcome to the owning ImageLoadTask. Both caches are keyed by
 * the URL's hash code, and the memory cache uses its decimal string form. A downloaded image is
 * recompressed to JPEG and written to the disk cache only.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.DiskCache;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.IoUtil;
import com.zalnelix.phone.android.image.Logger;
import com.zalnelix.phone.android.image.MemoryCache;

final class ImageDownloadRunnable implements Runnable {
    final ImageLoadTask owner;
    private final AvatarRequest item;
    private final MemoryCache memoryCache;
    private final DiskCache diskCache;

    ImageDownloadRunnable(ImageLoadTask owner, AvatarRequest item,
        final MemoryCache memoryCache, final DiskCache diskCache) {
        this.owner = owner;
        this.item = item;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    @Override
    public final void run() {
        // 检查内存
        Logger.debug(Thread.currentThread().getName() + " 开始下载：" + item.url);

        Bitmap image = null;
        final int key = item.url.hashCode();
        image = (Bitmap)memoryCache.get(key + "");

        if (image == null) {
            // 检查文件
            final byte[] data = diskCache.get(key);

            if (data != null) {
                image = BitmapFactory.decodeByteArray(data, 0, data.length);
            } else {
                // 下载图片
                InputStream in = HttpUtil.openStream(item.url);

                if (in != null) {
                    // 计算采样率
                    int sampleSize = BitmapUtil.decodeSampleSize(in,
                                                         200, 120);
                    // The first stream is used up by the sample-size probe against a 200 by 120
                    // target, so a second request is opened for the real decode.
                    IoUtil.close(in);

                    // 重新打开流并解析
                    in = HttpUtil.openStream(item.url);

                    // inSampleSize shrinks each dimension by that factor: a value of 2 decodes a
                    // 400 by 240 image as 200 by 120.
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = sampleSize;
                    opts.inJustDecodeBounds = false;
                    opts.inDither = false;
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    image = BitmapFactory.decodeStream(in, null, opts);
                    IoUtil.close(in);

                    Logger.debug(Thread.currentThread().getName() + ":" +
                        item.url + " inSampleSize=" + sampleSize + " image=" +
                        image);

                    // A failed decode leaves image null, toBytes then returns null, and nothing is
                    // written to disk.
                    final byte[] imageData = ImageLoadTask.toBytes(image);

                    if (imageData != null) {
                        // 把内容也写入文件
                        diskCache.put(key, imageData, System.currentTimeMillis());
                    }
                } else {
                    Logger.debug(Thread.currentThread().getName() + ":" +
                        item.url + " 下载出错");
                }
            }
        }

        // This runs for hits and misses alike, so listeners must accept a null bitmap.
        owner.publishResult(new ImageResult[] { new ImageResult(item, image) });
    }
}
