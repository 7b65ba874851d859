/*
 * A comment is built once from its JSON by fromJson, which fills the string fields through
 * ShareItem.opt and recurses into last_reply to build lastReply.
 */
package com.zalnelix.phone.android.share.model;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.StringUtil;

import org.json.JSONObject;

/**
 * An entry of a comment list. type 1 marks a reply to the comment parentId; lastReply is the
 * newest of its replyCount replies.
 */
public class Comment {
	public String commentId, shareId, parentId, uid, username, nickname, avatar, content, from;
	public String dateline, timeText;
	public int type, replyCount;
	public Comment lastReply;

	public Comment() {
	}

	public static Comment fromJson(JSONObject o) {
		Comment c = new Comment();
		c.commentId = ShareItem.opt(o, "cid");
		c.shareId = ShareItem.opt(o, "sid");
		c.parentId = ShareItem.opt(o, "pid");
		c.type = o.optInt("type");
		c.username = ShareItem.opt(o, "username");
		c.nickname = ShareItem.opt(o, "nickname");
		c.avatar = ShareItem.opt(o, "avatar");
		c.content = ShareItem.opt(o, "content", "comment");
		// dateline wins when present, add_time is the fallback, and 0 is used when neither exists.
		// Seconds become milliseconds for the yyyy-MM-dd HH:mm text, e.g. 86400 gives 86400000 ms.
		long seconds = o.optLong("dateline", o.optLong("add_time"));
		c.dateline = String.valueOf(seconds);
		c.timeText = DateUtil.format(seconds * 1000L);
		c.replyCount = o.optInt("reply_count");
		JSONObject last = o.optJSONObject("last_reply");
		// Recursion follows the nesting, so a last_reply holding its own last_reply is parsed in
		// turn.
		if (last != null)
			c.lastReply = fromJson(last);
		return c;
	}

	public String getDisplayName() {
		// Falls back to username when nickname is null, blank or "null"; username itself may be
		// null.
		return StringUtil.isNotEmpty(nickname, true) ? nickname : username;
	}
}
