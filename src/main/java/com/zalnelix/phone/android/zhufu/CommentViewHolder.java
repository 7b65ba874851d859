/*
 * Holds the four text views of one comment row, cached per row view.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.TextView;

final class CommentViewHolder {
	TextView title;
	TextView author;
	TextView content;
	TextView reply;
}
