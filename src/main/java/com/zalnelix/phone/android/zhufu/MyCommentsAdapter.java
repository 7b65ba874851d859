/*
 * Binds ShareComment objects to comment list rows, reusing each row view and its cached text views
 * through a CommentViewHolder stored as the view's tag.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.share.views.SpanUtil;

import java.util.List;

/**
 * * 评论适配器 *
 */
final class MyCommentsAdapter extends ArrayAdapter {
	final MyCommentsActivity activity;

	MyCommentsAdapter(MyCommentsActivity activity, Context context,
			List comments) {
		// Resource id 0 is passed because getView below inflates its own layout, so ArrayAdapter's
		// default row building is not used.
		super(context, 0, comments);
		this.activity = activity;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row is inflated and gets a new holder; a recycled row already carries its
		// holder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.comment_listitem, null);
			CommentViewHolder holder = new CommentViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.comment_title);
			holder.author = (TextView) convertView
					.findViewById(R.id.comment_author);
			holder.content = (TextView) convertView
					.findViewById(R.id.comment_content);
			holder.reply = (TextView) convertView
					.findViewById(R.id.comment_share_title);
			convertView.setTag(holder);
		}
		CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
		ShareComment shareComment = (ShareComment) getItem(position);
		holder.title.setText(shareComment.getTitle());
		holder.author.setText(shareComment.author);
		// The content is parsed as HTML first and the result is then converted by SpanUtil before
		// display.
		CharSequence spannable = SpanUtil.toSpannable(parent.getContext(),
				Html.fromHtml(shareComment.content));
		holder.content.setText(spannable);
		// Shows the shared text in quotes after a label meaning "reply to my share".
		holder.reply.setText("回复我的分享：“" + shareComment.shareText + "”");
		return convertView;
	}
}
