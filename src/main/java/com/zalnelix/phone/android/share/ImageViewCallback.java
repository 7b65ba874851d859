/*
 * Puts each loaded bitmap into the list row whose ImageView is tagged with the request key. Rows
 * no longer on screen and failed loads are ignored.
 */
package com.zalnelix.phone.android.share;

import android.widget.ImageView;

final class ImageViewCallback implements ImageLoadListener {
    final ZalnelixShares shares;

    ImageViewCallback(final ZalnelixShares shares) {
        this.shares = shares;
    }

    @Override
    public final void onImageLoaded(final ImageResult result) {
        // 设置图像
        final ImageView v = (ImageView)shares.listView.findViewWithTag(result.item.key);

        if ((v != null) && (result.bitmap != null)) {
            v.setImageBitmap(result.bitmap);
        }
    }
}
