/*
 * Turns a clicked comment into a ShareItem describing the share it replies to and opens the share
 * detail screen with it.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.ShareDetail;
import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.share.model.ShareItem;

/**
 * * 条目的点击状态监听 *
 */
final class MyCommentsItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyCommentsActivity activity;

	MyCommentsItemClickListener(MyCommentsActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		ShareComment comment = (ShareComment) this.activity.comments
				.get(position);
		ShareItem item = new ShareItem();
		item.id = comment.id;
		item.imageUrl = comment.midImageUrl;
		item.thumbnailUrl = item.imageUrl;
		// When the mid-size URL contains "_mid" past index 0, everything from "_mid" onward is
		// replaced by ".jpg". So "p/7_mid.png" becomes "p/7.jpg" for imageUrl and pictureUrl,
		// while thumbnailUrl keeps the original; without "_mid", pictureUrl stays unset.
		if (StringUtil.hasText(item.imageUrl, true)) {
			int index = item.imageUrl.lastIndexOf("_mid");
			if (index > 0) {
				item.pictureUrl = item.imageUrl = (item.imageUrl.substring(0, index) + ".jpg");
			}
		}
		item.time = comment.time;
		item.text = comment.shareText;
		Intent intent = new Intent(this.activity, ShareDetail.class);
		intent.putExtra("share", item);
		this.activity.startActivity(intent);
	}
}
