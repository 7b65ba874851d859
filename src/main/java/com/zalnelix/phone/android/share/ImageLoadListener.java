/*
 * Receives image results one at a time from ImageLoadTask.
 */
package com.zalnelix.phone.android.share;

public interface ImageLoadListener {
    void onImageLoaded(ImageResult result);
}
