/*
 * Starts the Emotions picker from a ShareDetail for a result, using request code 1002, the same
 * code as the comments screen.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.zhufu.Emotions;

final class EmotionsOpenDetailClickListener implements View.OnClickListener {
	final ShareDetail detail;
	EmotionsOpenDetailClickListener(ShareDetail that){
		detail = that;
	}
	@Override
	public void onClick(View v) {
		detail.startActivityForResult(new Intent(detail, Emotions.class), 1002);
	}
}
