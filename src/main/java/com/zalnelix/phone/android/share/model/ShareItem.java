package com.zalnelix.phone.android.share.model;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One share of a list. Several fields hold the same value under the names their readers use: the
 * author id (uid, userId, authorId), the picture URL (picture, pictureUrl, imageUrl, thumbUrl,
 * thumbnailUrl, so the list's image cache and the detail find the same download), the content
 * (content, text) and the shown name (name).
 */
public class ShareItem implements Serializable {
	public String id, uid, userId, authorId, authorName, nickname, name, avatarUrl;
	/**
	 * content defaults to "" for items built without parse.
	 */
	public String title, content = "", text, summary, extra, tags, remark, label, ctype;
	public String linkUrl, linkTitle, linkTitlePrefix, from;
	public String timeText, relativeTime, addTime, time;
	public String coords, address, province, city, district, circle;
	public String picture, pictureUrl, imageUrl, thumbnailUrl, thumbUrl;
	public int width, height, imageWidth, imageHeight;
	public int commentCount, likeCount, forwardCount;
	public String hasQuote, quote;

	public ShareItem() {
	}

	/** The first of the keys with a value other than "" or "null", else "". */
	static String opt(JSONObject o, String... keys) {
		for (String key : keys) {
			String value = o.optString(key);
			if (value.length() > 0 && !"null".equals(value))
				return value;
		}
		return "";
	}

	public static ShareItem parse(JSONObject o) {
		ShareItem item = new ShareItem();
		// The id is taken from sid, then id, then share_id.
		item.id = opt(o, "sid", "id", "share_id");
		item.uid = item.userId = item.authorId = opt(o, "uid");
		item.authorName = opt(o, "username");
		item.nickname = opt(o, "nickname");
		// name is computed once here from nickname or username, and is not kept in step
		// afterwards.
		item.name = item.getDisplayName();
		item.avatarUrl = opt(o, "avatar");
		item.title = StringUtil.decodeText(opt(o, "title"));
		item.content = item.text = StringUtil.decodeText(opt(o, "content"));
		item.summary = opt(o, "summary");
		item.extra = opt(o, "extra");
		item.tags = opt(o, "tags");
		item.remark = opt(o, "remark");
		item.ctype = opt(o, "ctype");
		item.from = opt(o, "from");
		item.addTime = item.time = opt(o, "add_time", "dateline");
		// Prefers add_time, as addTime above does, so the text and the formatted times agree. 1500
		// seconds becomes 1500000 ms.
		long millis = o.optLong("add_time", o.optLong("dateline")) * 1000L;
		item.timeText = DateUtil.format("yyyy-MM-dd HH:mm:ss", millis);
		item.relativeTime = DateUtil.formatRelative(millis);
		item.picture = item.pictureUrl = item.imageUrl = item.thumbUrl = item.thumbnailUrl = opt(o, "pic_url", "pic");
		item.width = item.imageWidth = o.optInt("pic_width");
		item.height = item.imageHeight = o.optInt("pic_height");
		// Missing counts and picture sizes parse as 0.
		item.commentCount = o.optInt("totalComments");
		item.likeCount = o.optInt("likes");
		item.forwardCount = o.optInt("forwards");
		item.quote = opt(o, "quote");
		// hasQuote is "1" when quote has text and "" otherwise, never null after parse.
		item.hasQuote = item.quote.length() > 0 ? "1" : "";
		return item;
	}

	public String getDisplayName() {
		return StringUtil.isNotEmpty(nickname, true) ? nickname : authorName;
	}

	public String getUsername() {
		return getDisplayName();
	}

	public String getUserName() {
		return getDisplayName();
	}

	public String getTitle() {
		return title;
	}

	public String getSource() {
		// A blank or missing from shows as "Android".
		return StringUtil.hasText(from, true) ? from : "Android";
	}

	/** The share's age, shown in brackets after the author. */
	public String getTypeName() {
		return StringUtil.nullToEmpty(relativeTime);
	}

	public String getSubtitle() {
		return getTypeName();
	}
}
