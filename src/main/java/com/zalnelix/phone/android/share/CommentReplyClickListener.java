/*
 * Opens the comments screen for the share shown in ShareDetail. It passes type 0, the share id and
 * a quote line built from the author's name and the share's plain text.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;

final class CommentReplyClickListener implements View.OnClickListener
{
	final ShareDetailLoadTask owner;

	CommentReplyClickListener(ShareDetailLoadTask loadTask)
	{
		owner = loadTask;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Nothing happens unless the share has more than one comment.
		if (owner.shareDetail.totalComments > 1)
		{
			Intent localIntent = new Intent(owner.shareDetail, ShareCommentsActivity.class);
			localIntent.putExtra("type", 0);
			localIntent.putExtra("sid", this.owner.shareDetail.share.id);
			String text = StringUtil.toPlainText(this.owner.shareDetail.share.content);
			// Quote only the first 20 characters of the share
			String quoted = text.length() >= 20 ? text.substring(0, 20) + "..." : text;
			// For a 30-character text the quote is "@" plus the name, a colon, the first 20
			// characters and "...". A text of exactly 20 characters also gets the "...".
			localIntent.putExtra("quote", "@" + this.owner.shareDetail.share.getUserName() + ":" + quoted);
			this.owner.shareDetail.startActivity(localIntent);
		}
	}
}
