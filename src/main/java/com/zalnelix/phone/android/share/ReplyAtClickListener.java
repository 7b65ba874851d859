/*
 * Opens a new type 1 comments screen for the replies under one comment. It passes the share id,
 * the comment id and a quote "@author:content" as extras, starting from the adapter's activity.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.share.model.Comment;

final class ReplyAtClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final Comment comment;
	
	ReplyAtClickListener(CommentAdapter that, Comment comment){
		adapter = that;
		this.comment = comment;
	}
	@Override
	public void onClick(View v) {
		Intent it = new Intent(v.getContext(), ShareCommentsActivity.class);
		it.putExtra("type", 1);
		it.putExtra("sid", this.comment.shareId);
		it.putExtra("cid", this.comment.commentId);
		it.putExtra("quote", "@" + this.comment.getDisplayName() + ":" + this.comment.content);
		adapter.activity.startActivity(it);
	}
}
