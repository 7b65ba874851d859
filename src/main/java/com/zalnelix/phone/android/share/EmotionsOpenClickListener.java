/*
 * Opens the Emotions picker from a ShareCommentsActivity with request code 1002, so the pick
 * returns through that activity's onActivityResult.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.zhufu.Emotions;

final class EmotionsOpenClickListener implements View.OnClickListener {
	final ShareCommentsActivity activity;
	
	EmotionsOpenClickListener(ShareCommentsActivity that){
		activity = that;
	}
	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, Emotions.class), 1002);
	}
}
