/*
 * Click handler bound to one message's sender portrait that opens the user profile screen, passing
 * the sender's id as uid and nickname as username.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

final class PortraitClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final PrivateMessage message;

	PortraitClickListener(MessageAdapter messageAdapter, PrivateMessage m) {
		adapter = messageAdapter;
		message = m;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.conversation, UserInfoActivity.class);
		intent.putExtra("uid", message.msgFromId);
		intent.putExtra("username", message.nickname);

		adapter.conversation.startActivity(intent);
	}
}
