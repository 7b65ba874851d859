/*
 * Puts a reply marker naming the given comment's author, as "回复@name:", at the start of the
 * ShareDetail comment box, then focuses the box.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

import com.zalnelix.phone.android.share.model.ShareComment;

final class InsertReplyClickListener implements View.OnClickListener {
	final ShareDetail detail;
	private final ShareComment comment;
	
	InsertReplyClickListener(ShareDetail that, ShareComment comment){
		detail = that;
		this.comment = comment;
	}
	@Override
	public void onClick(View v) {
		// Inserting at 0 keeps any text already typed, after the prefix.
		detail.commentInput.getText().insert(0, "回复@"+comment.getDisplayName()+":");
		detail.commentInput.requestFocus();
	}
}
