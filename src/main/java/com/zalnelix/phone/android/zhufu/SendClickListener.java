/*
 * Send button handler: it starts a send task when the input holds non-blank text, and otherwise
 * just puts focus back on the input.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;

final class SendClickListener implements View.OnClickListener {

	final PmConversation conversation;

	SendClickListener(PmConversation pmConversation) {
		conversation = pmConversation;
	}

	public final void onClick(View v) {
		if (StringUtil.isNotEmpty(conversation.inputField.getText().toString().trim())) {
			new SendMessageTask(this.conversation).execute();
		} else {
			conversation.inputField.requestFocus();
		}
	}
}
