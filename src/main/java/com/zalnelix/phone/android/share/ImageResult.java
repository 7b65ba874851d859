/*
 * Pairs an image request with its loaded bitmap, which is null when loading failed.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;

/**
 * 图片下载结果
 */
public final class ImageResult {
    public AvatarRequest item;
    public Bitmap bitmap;

    public ImageResult(final AvatarRequest item, final Bitmap bitmap) {
        this.item = item;
        this.bitmap = bitmap;
    }
}
