/*
 * Click handler that opens the emotion picker from the private-message conversation, started for a
 * result under request code 1002.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

final class EmotionClickListener implements View.OnClickListener {

	final PmConversation conversation;

	EmotionClickListener(PmConversation pmConversation) {
		conversation = pmConversation;
	}

	public final void onClick(View v) {
		 Intent intent = new Intent(conversation, Emotions.class);
		 // The picker's result comes back to the conversation's onActivityResult with this same
		 // code, 1002.
		 conversation.startActivityForResult(intent, 1002);
	}
}
