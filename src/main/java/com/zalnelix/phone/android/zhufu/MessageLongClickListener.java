/*
 * Long-click handler that copies one message's raw text to the clipboard through the text
 * ClipboardManager and shows a notice on the conversation.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

final class MessageLongClickListener implements View.OnLongClickListener {

	final MessageAdapter adapter;
	private final PrivateMessage message;

	MessageLongClickListener(MessageAdapter messageAdapter, PrivateMessage m) {
		adapter = messageAdapter;
		message = m;
	}

	public final boolean onLongClick(View v) {
		ClipboardManager manager = (ClipboardManager) adapter.conversation
				.getSystemService(Context.CLIPBOARD_SERVICE);
		manager.setText(message.message);
		adapter.conversation.showNotice("已复制到剪切板");
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
