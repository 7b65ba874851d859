/*
 * Opens ShareDetail for the tapped grid item. It passes the ShareItem itself plus the app id, user
 * id and user name held by the ZalnelixShare screen; a null item at that position starts nothing.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.share.model.ShareItem;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final ZalnelixShare share;

	ItemClickListener(ZalnelixShare manleshare) {
		share = manleshare;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		ShareItem shareitem = (ShareItem) adapterview.getItemAtPosition(i);
		if (shareitem != null) {
			Intent intent = new Intent(view.getContext(), ShareDetail.class);
			intent.putExtra("share", shareitem);
			intent.putExtra("appid", share.appId);
			intent.putExtra("uid", share.userId);
			intent.putExtra("username", share.userName);
			share.startActivity(intent);
		}
	}
}
