/*
 * Puts a loaded avatar into the comment-list image view whose tag matches the result's item id; no
 * matching view or a null bitmap is skipped.
 */
package com.zalnelix.phone.android.share;

import android.widget.ImageView;

final class ShareCommentsImageListener implements ImageLoadListener {
	final ShareCommentsActivity activity;
	
	ShareCommentsImageListener(ShareCommentsActivity that){
		activity = that;
	}
	@Override
	public void onImageLoaded(ImageResult r){
		ImageView imgview = (ImageView)activity.commentList.findViewWithTag(r.item.id);
		if(imgview != null && r.bitmap != null){
			imgview.setImageBitmap(r.bitmap);
		}
	}
}
