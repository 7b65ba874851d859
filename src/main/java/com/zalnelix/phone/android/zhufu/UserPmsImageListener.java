/*
 * Receives downloaded avatars for UserPmsActivity and puts each into the message row tagged with
 * that sender's id. Bitmaps whose longest side is not 200 px are scaled and cached first.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.share.ImageLoadListener;
import com.zalnelix.phone.android.share.ImageResult;

final class UserPmsImageListener implements ImageLoadListener {
   final UserPmsActivity activity;

   UserPmsImageListener(UserPmsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onImageLoaded(ImageResult result) {
      // Null when the row is off screen or reused; the bitmap is then not shown.
      ImageView imageView = (ImageView)this.activity.pmListView.findViewWithTag(result.item.uid);
      if(imageView != null && result.bitmap != null) {
         Bitmap shown;
         pick: {
            // Example: 640x480 has max 640 ≠ 200 and is scaled. 200x200 is used unchanged.
            if(Math.max(result.bitmap.getWidth(), result.bitmap.getHeight()) != 200) {
               shown = BitmapUtil.scaleTo200(result.bitmap);
               if(shown != null) {
                  // The source is recycled only when a separate scaled bitmap exists, so the shown
                  // one stays valid.
                  if(result.bitmap != shown) {
                     result.bitmap.recycle();
                  }

                  // Keyed by the URL's hashCode string, matching the key PmsAdapter writes for
                  // scaled avatars.
                  ImageCache.getInstance().getMemoryCache().put("" + result.item.url.hashCode(), shown);
                  break pick;
               }
            }

            // Used when no scaling was needed or scaling returned null.
            shown = result.bitmap;
         }

         imageView.setImageBitmap(shown);
      }

   }
}
