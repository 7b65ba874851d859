/*
 * Receives loaded images for the share grid and finds the image view tagged with the item's image
 * tag. It shows the bitmap there at a fixed layout size of 200 by 120. A bitmap whose longer side
 * is not 200 pixels is rescaled with BitmapUtil.scaleTo200, and the scaled copy is put in the
 * memory cache.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.ImageCache;

final class ShareGridImageCallback implements ImageLoadListener
{
	final ZalnelixShare share;

	ShareGridImageCallback(ZalnelixShare manleshare)
	{
		share = manleshare;
	}

	@Override
	public final void onImageLoaded(ImageResult imageresult)
	{
	    ImageView imageview = (ImageView)share.gridView.findViewWithTag(imageresult.item.imageTag);

	    // Nothing is shown when no view in the grid carries the item's tag or the load produced no
	    // bitmap.
	    if(imageview != null && imageresult.bitmap != null)
	    {
	    	Bitmap bitmap = imageresult.bitmap;
	    	int i = imageresult.bitmap.getWidth();
	    	int j = imageresult.bitmap.getHeight();
	    	// For example, a 400x300 bitmap is rescaled, while a 200x150 bitmap is shown as it is.
	    	if(Math.max(i, j) != 200)
	    	{
	    		Bitmap bitmap3 = BitmapUtil.scaleTo200(imageresult.bitmap);
	    		if(bitmap3 != null)
	    		{
	    			// The original is recycled only when scaling returned a different object, so
	    			// the bitmap being shown is never recycled.
	    			if(imageresult.bitmap != bitmap3)
	    				imageresult.bitmap.recycle();
	                // The cache key is the decimal string of the URL's hashCode, so later lookups
	                // under that key get the scaled bitmap.
	                ImageCache.getInstance().getMemoryCache().put(new StringBuilder(String.valueOf(imageresult.item.imageUrl.hashCode())).toString(), bitmap3);
	                bitmap = bitmap3;
	    		}
	    	} 
	    	imageview.setImageBitmap(bitmap);
	    	LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(200, 120);
	    	imageview.setLayoutParams(layoutparams);
	        // After rescaling imageresult.bitmap is a recycled bitmap; only its string form is logged.
	        share.logInfo(Thread.currentThread().getName() + "doCallback=" + imageresult.item.imageUrl + " image="
	                + imageresult.bitmap + " setImage. width=" + bitmap.getWidth() + " height=" + bitmap.getHeight());
	    }
	}
}
