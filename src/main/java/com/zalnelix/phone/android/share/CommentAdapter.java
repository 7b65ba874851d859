/*
 * Binds each comment of a ShareCommentsActivity into a recycled list row: author link, time, HTML
 * content, an optional preview of the latest reply, a reply button and the avatar. The adapter is
 * built over the activity's comments list and reads that same list, so code that adds to it only
 * needs notifyDataSetChanged. Clicks go to ReplyClickListener and ReplyAtClickListener, which get
 * this adapter so they can reach the activity.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.Comment;
import com.zalnelix.phone.android.share.views.SpanUtil;
import com.zalnelix.phone.android.share.views.TitledView;

final class CommentAdapter extends ArrayAdapter {
	final ShareCommentsActivity activity;
	public CommentAdapter(ShareCommentsActivity that, Context context) {
		// getView indexes the activity's list directly rather than going through getItem.
		super(context, 0, that.comments);
		activity = that;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused, so every branch below sets visibility and line settings explicitly;
		// otherwise a reused row would keep the previous comment's state.
		if(convertView == null){ 
			LayoutInflater in = LayoutInflater.from(getContext()); 
			convertView = in.inflate(R.layout.comment_list_item, null);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.image);
		TextView username = (TextView) convertView.findViewById(R.id.username);
		TextView btnReply = (TextView) convertView.findViewById(R.id.replybtn);
		TextView lastTime = (TextView) convertView.findViewById(R.id.last_time);
		TextView content = (TextView) convertView.findViewById(R.id.share_content);
		TitledView moreReplies = (TitledView) convertView.findViewById(R.id.moreReplyTitle);
		LinearLayout subComment = (LinearLayout) convertView.findViewById(R.id.subComment);
		TextView subUser = (TextView) convertView.findViewById(R.id.usernameSub);
		TextView subLastTime = (TextView) convertView.findViewById(R.id.last_timeSub);
		TextView subContent = (TextView) convertView.findViewById(R.id.share_contentSub);

		Comment curcomment = (Comment) activity.comments.get(position);
		// The comment id tag lets an image callback find this view later with findViewWithTag, as
		// ShareCommentsImageListener does.
		img.setTag(curcomment.commentId);
		username.setText(SpanUtil.format(getContext(), "@"+ curcomment.getDisplayName()));
		username.setMovementMethod(LinkMovementMethod.getInstance());
		lastTime.setText(curcomment.timeText);
		Spanned sp = Html.fromHtml(curcomment.content);
		content.setText(SpanUtil.format(getContext(), sp));
		content.setMovementMethod(LinkMovementMethod.getInstance());
		
		// The reply button shows only on list types 0 and 2; on other types it is removed from the
		// layout.
		if(activity.type==0||activity.type==2){
			btnReply.setVisibility(View.VISIBLE);
			btnReply.setOnClickListener(new ReplyClickListener(this, curcomment));
		}else{
			btnReply.setVisibility(View.GONE);
		}
		// Reply preview: with 0 replies it is hidden. With exactly 1, that reply is shown in full.
		// With more, e.g. 5, the title reads "5 replies in total", the title opens the reply
		// thread, and the preview is cut to one ellipsized line.
		if(curcomment.replyCount==0){//无回复
			moreReplies.setVisibility(View.GONE);
			subComment.setVisibility(View.GONE);
		}else{
			subComment.setVisibility(View.VISIBLE);
			if(curcomment.replyCount==1){//仅一条回复 全显示
				moreReplies.setVisibility(View.GONE);
				subContent.setSingleLine(false);
				subContent.setEllipsize(null);
			}else{//多条回复
				moreReplies.setVisibility(View.VISIBLE);
				moreReplies.setTitle("共"+curcomment.replyCount+"条回复");
				moreReplies.setOnClickListener(new ReplyAtClickListener(this, curcomment));
				subContent.setSingleLine(true);
				subContent.setEllipsize(TextUtils.TruncateAt.END);
			}
			// lastReply is dereferenced whenever replyCount is non-zero, so the model must supply
			// it in that case.
			subUser.setText(SpanUtil.format(getContext(), "@"+ curcomment.lastReply.getDisplayName()));
			subUser.setMovementMethod(LinkMovementMethod.getInstance());
			subLastTime.setText(curcomment.lastReply.timeText);
			Spanned sp2 = Html.fromHtml(curcomment.lastReply.content);
			subContent.setText(SpanUtil.format(getContext(), sp2));
			subContent.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// Only a bitmap the cache already returns is shown, otherwise a pending placeholder stays
		// until an image callback replaces it. Comments with no avatar get the default portrait.
		if(StringUtil.hasText(curcomment.avatar, true)){
			Bitmap tmp = ImageCache.getInstance().getBitmap(curcomment.avatar, false);
			if(tmp != null){
				img.setImageBitmap(tmp);
			}else{
				img.setImageResource(R.drawable.status_pending);
			}
		}else{
			img.setImageResource(R.drawable.portrait);
		}
		return convertView;
	}
	
}
