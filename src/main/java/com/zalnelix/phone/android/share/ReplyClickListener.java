/*
 * Handles a comment row's reply button by opening a comments screen for that comment's thread,
 * with the comment quoted as "@author:content".
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.share.model.Comment;

final class ReplyClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final Comment comment;
	
	ReplyClickListener(CommentAdapter that, Comment comment){
		adapter = that;
		this.comment = comment;
	}
	@Override
	public void onClick(View v) {
		String lastCommentId = comment.commentId;
		// On a type 0 screen the reply marker is also added to this screen's own input.
		if(adapter.activity.type == 0){
			adapter.activity.commentInput.getText().insert(0, "回复@"+comment.getDisplayName()+":");
		}
		int type = 1;
		// On type 2 the new screen keeps the comment's own type, and a type 1 comment is opened by
		// its parentId: e.g. parentId "7" gives cid "7". Other screens always open type 1 with the
		// comment's own id.
		if(adapter.activity.type == 2){
			type = comment.type;
			if(type==1){
				lastCommentId = comment.parentId;
			}else{
				lastCommentId = comment.commentId;
			}
		}
		Intent it = new Intent(v.getContext(), ShareCommentsActivity.class);
		it.putExtra("type", type);
		it.putExtra("sid", comment.shareId);
		it.putExtra("cid", lastCommentId);
		it.putExtra("quote", "@"+comment.getDisplayName()+":"+comment.content);
		adapter.activity.startActivity(it);
	}
}
