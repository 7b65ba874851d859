/*
 * Builds a share comment from one server JSON object and turns it back into the form fields that
 * post a comment. Every text field read from JSON goes through ShareItem.opt, so a missing, empty
 * or "null" value becomes "" rather than null. The shown author name is picked from nickname and
 * userName.
 */
package com.zalnelix.phone.android.share.model;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.StringUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * A comment on a share, as shown under the share and in "my comments". id and shareId are both
 * the share's id.
 */
public class ShareComment {
	public String id, shareId, userId, userName, nickname, author;
	public String content, time, title, shareText, midImageUrl;

	public ShareComment() {
	}

	public static ShareComment fromJson(JSONObject o) {
		ShareComment c = new ShareComment();
		c.id = c.shareId = ShareItem.opt(o, "sid");
		c.userName = ShareItem.opt(o, "username");
		c.nickname = ShareItem.opt(o, "nickname");
		// Computed once, after nickname and userName are set; changing either later does not
		// update author.
		c.author = c.getDisplayName();
		// Reads "content", falling back to "comment" when "content" is missing, empty or "null".
		c.content = ShareItem.opt(o, "content", "comment");
		// Seconds to milliseconds: "dateline" first, then "add_time", else 0; for example 1000
		// becomes 1000000.
		c.time = DateUtil.format("yyyy-MM-dd HH:mm:ss", o.optLong("dateline", o.optLong("add_time")) * 1000L);
		c.title = ShareItem.opt(o, "title");
		c.shareText = ShareItem.opt(o, "share_content");
		c.midImageUrl = ShareItem.opt(o, "pic_mid");
		return c;
	}

	/** The form that posts this comment. */
	public HashMap toParams() {
		HashMap params = new HashMap();
		// fromJson never sets userId, so set it before calling this or "uid" is posted as null.
		params.put("uid", userId);
		params.put("username", userName);
		params.put("sid", shareId);
		params.put("comment", content);
		params.put("from", "Android");
		return params;
	}

	public String getDisplayName() {
		return StringUtil.isNotEmpty(nickname, true) ? nickname : userName;
	}

	public String getUsername() {
		return getDisplayName();
	}

	public String getTitle() {
		return title;
	}
}
