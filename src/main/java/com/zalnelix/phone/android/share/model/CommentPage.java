package com.zalnelix.phone.android.share.model;

import java.util.List;

/**
 * One page of the user's comments and the total number there are.
 */
public class CommentPage {
	/**
	 * totalCount can exceed the size of comments, which holds one page only.
	 */
	public int serverTime, totalCount;
	public List comments;

	public CommentPage(int serverTime, int totalCount, List comments) {
		this.serverTime = serverTime;
		this.totalCount = totalCount;
		this.comments = comments;
	}
}
