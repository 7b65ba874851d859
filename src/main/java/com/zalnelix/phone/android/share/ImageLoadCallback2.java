package com.zalnelix.phone.android.share;

public interface ImageLoadCallback2 {
    void onImageLoaded(ImageResult result);
}
