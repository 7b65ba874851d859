/*
 * Puts a loaded avatar bitmap into the list's image view tagged with the item's key; if no view
 * carries that tag, or the bitmap is null, nothing changes.
 */
package com.zalnelix.phone.android.share;

import android.widget.ImageView;

final class AvatarLoadListener implements ImageLoadListener {
    final ZalnelixUsers users;

    AvatarLoadListener(ZalnelixUsers u) {
        users = u;
    }

    public final void onImageLoaded(ImageResult result) {
        ImageView imageView = (ImageView) users.userList.findViewWithTag(result.item.key);
        if (imageView != null && result.bitmap != null) {
            imageView.setImageBitmap(result.bitmap);
        }
    }
}
