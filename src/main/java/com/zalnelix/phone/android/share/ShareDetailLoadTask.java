/*
 * Fetches one page of a share's comments in the background and, on the first page, also the
 * share's own details, then fills the detail screen with them. loadComments writes the parsed
 * counts, share fields and the page's comments into fields of ShareDetail, and onPostExecute reads
 * those fields on the UI thread to render the header, buttons, section labels and comment rows.
 * commentCount is both the start offset sent to the server and the running total of comments
 * loaded, so each run continues where the last one ended. The detailLoaded and imageLoaded flags
 * let this task and ShareImageLoadTask hide the overlay only when the second of them finishes.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.share.views.SpanUtil;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShareDetailLoadTask extends AsyncTask<Object, Object, Boolean> {
	final ShareDetail shareDetail;
	/**
	 * Rows asked for per request; it is also the divisor that decides whether a "more" row is
	 * appended.
	 */
	final int pageSize;

	ShareDetailLoadTask(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
		// With a page size of 1, each request asks for a single comment.
		pageSize = 1;
	}

	private Boolean loadComments() {
		String apiUrl = shareDetail.getString(R.string.config_share_detail);
		String userId = PrefUtil.getString(shareDetail, "login_userid", "");
		// Example: for share id 42 with 3 comments already loaded, the query adds
		// &sid=42&start=3&rows=1, then the user id, version=1 and the URL-encoded channel.
		String url = apiUrl + "&sid=" + shareDetail.share.id + "&start=" + shareDetail.commentCount + "&rows="
				+ pageSize + "&uid=" + userId + "&version=1&channel="
				+ StringUtil.urlEncode(StringUtil.nullToEmpty(shareDetail.umengChannel));
		String data = HttpUtil.fetchString(url, "UTF-8");
		if (StringUtil.hasText(data, true))
			try {
				// Drops any text before the first brace so the JSON parser starts at the object; a
				// reply with no brace makes substring(-1) throw, which the catch turns into false.
				data = data.substring(data.indexOf("{"));
				JSONObject result = new JSONObject(data);
				// 评论总数和喜欢数
				shareDetail.totalComments = result.getInt("totalComments");
				shareDetail.likeCount = result.getInt("likes");
				// 分享详情地址
				String detailUrl = result.optString("url_detail");
				if (StringUtil.isNotEmpty(detailUrl))
					shareDetail.shareUrl = detailUrl;
				// 分享详情数据
				if (shareDetail.commentCount == 0) {
					// Share fields are filled only while no comment has been counted, that is on
					// the first request, and later pages leave them alone. authorId is what
					// onPostExecute compares with the login id to show the delete button.
					shareDetail.share.uid = shareDetail.share.userId = shareDetail.share.authorId = result.optString("uid");
					shareDetail.share.authorName = StringUtil.nullToEmpty(result.optString("username"));
					shareDetail.share.nickname = StringUtil.nullToEmpty(result.optString("nickname"));
					shareDetail.share.avatarUrl = StringUtil.nullToEmpty(result.optString("avatar"));
					// title and content use getString, so a reply without them fails the whole
					// load.
					shareDetail.share.title = StringUtil.decodeText(result.getString("title"));
					shareDetail.share.content = StringUtil.decodeText(result.getString("content"));
					shareDetail.share.linkUrl = result.optString("link_url_phone", null);
					shareDetail.share.linkTitle = result.optString("link_url_phone_title", null);
					shareDetail.share.linkTitlePrefix = result.optString("link_url_phone_title_pre", "");
					shareDetail.share.from = result.optString("from", "Android");
					// add_time is in seconds and is scaled to milliseconds as a long, so "1500"
					// becomes 1,500,000 ms. A missing value falls back to "0", while a non-numeric
					// one throws and fails the load.
					shareDetail.share.timeText = DateUtil.format("yyyy-MM-dd HH:mm:ss",
							Integer.valueOf(result.optString("add_time", "0")).intValue() * 1000L);
					shareDetail.share.relativeTime = DateUtil.formatRelative(Integer.valueOf(
							result.optString("add_time", "0")).intValue() * 1000L);
					shareDetail.share.addTime = result.optString("add_time", "0");
					shareDetail.share.coords = result.optString("coords");
					shareDetail.share.address = result.optString("address");
					shareDetail.share.province = result.optString("province");
					shareDetail.share.city = result.optString("city");
					shareDetail.share.district = result.optString("dist");
					shareDetail.share.circle = result.optString("circle");
					shareDetail.share.label = result.optString("lable");
					// likedOnLoad holds the "islike" flag; it disables the like button below.
					shareDetail.liked = shareDetail.likedOnLoad = result.optBoolean("islike", false);
					// The avatar is fetched here, off the UI thread, and stored for onPostExecute
					// to show; a null result keeps any earlier bitmap.
					if (StringUtil.hasText(shareDetail.share.avatarUrl, true)) {
						Bitmap avatarBitmap = ImageCache.getInstance().getBitmap(shareDetail.share.avatarUrl, true);
						if (avatarBitmap != null)
							shareDetail.avatarBitmap = avatarBitmap;
					}

				}
				// 评论表
				JSONArray commentsArray = result.getJSONArray("comments");
				// commentList holds only the current page, so it is cleared before each page is
				// added.
				shareDetail.commentList.clear();
				// commentCount grows by one for each parsed comment, so after this loop it counts
				// every comment loaded so far and serves as the next start offset.
				for (int i = 0; i < commentsArray.length(); i++) {
					ShareComment comment = ShareComment.fromJson(commentsArray.getJSONObject(i));
					shareDetail.commentList.add(comment);
					shareDetail.commentCount++;
				}
				return true;
			} catch (Exception e) {
				// Any parse error or missing field is logged and reported as false.
				shareDetail.logError("解析用户评论数据出错", e);
				return false;
			}
		// An empty or blank reply also yields false.
		return false;
	}

	@Override
	protected final Boolean doInBackground(Object... params) {
		return loadComments();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// detailLoaded marks that a run has ended; the image task checks it before hiding the
		// overlay, and later runs check it to show a loading message.
		shareDetail.detailLoaded = true;
		// The overlay is hidden here only if the image task has finished too; otherwise that task
		// hides it when it ends.
		if (shareDetail.imageLoaded)
			shareDetail.hideOverlay();

		// Any failure, including a failed later page, shows a toast and closes the screen.
		if (!result) {
			shareDetail.showToast("分享不存在或获取数据失败");
			shareDetail.finish();
		} else {
			// This holds only on the first page, because the list holds one page while
			// commentCount sums all pages. With page size 1, the first page gives 1 == 1 and the
			// second gives 1 == 2, so the header is built once; a first page with no comments
			// gives 0 == 0.
			if (shareDetail.commentList.size() == shareDetail.commentCount) {

				// A title, when present, is placed above the content with a line break, and
				// embedded images are fetched through ShareDetailImageGetter.
				Spanned body = Html.fromHtml(
						StringUtil.hasText(shareDetail.share.title, true) ? shareDetail.share.title + "<br />"
								+ shareDetail.share.content : shareDetail.share.content, new ShareDetailImageGetter(
								this), null);
				shareDetail.contentText.setText(SpanUtil.applySpans(shareDetail, body));

				// 添加链接
				if (StringUtil.isNotEmpty(shareDetail.share.linkUrl)) {
					// Example: prefix "see " with link title "video" gives "see " followed by an
					// anchor reading "video"; the LinkMovementMethod set below makes the anchor
					// clickable.
					Spanned linkSpan = Html.fromHtml(shareDetail.share.linkTitlePrefix + "<a href=\""
							+ shareDetail.share.linkUrl + "\">" + shareDetail.share.linkTitle + "</a>");
					shareDetail.extraLinkText.setText(SpanUtil.applySpans(shareDetail, linkSpan));
					shareDetail.extraLinkText.setVisibility(View.VISIBLE);
					shareDetail.extraLinkText.setMovementMethod(LinkMovementMethod.getInstance()); // 允许点击
				}
				shareDetail.authorText.setText(SpanUtil.applySpans(shareDetail, "@" + shareDetail.share.getDisplayName()));
				shareDetail.typeText.setText("(" + shareDetail.share.getSubtitle() + ")");
				shareDetail.titleText.setText(shareDetail.share.timeText);
				if (StringUtil.hasText(shareDetail.share.label, true)) {
					// Commas and semicolons, in both their ASCII and full-width forms, become "#
					// #" together with any spaces around them, so "a, b；c" turns into "标签：#a# #b#
					// #c#".
					String tag = "标签：#" + shareDetail.share.label.replaceAll("\\s*[,，;；]\\s*", "# #") + "#";
					CharSequence text = SpanUtil.applySpans(shareDetail, tag);
					shareDetail.labelText.setText(text);
					shareDetail.labelText.setVisibility(View.VISIBLE);
					shareDetail.labelText.setMovementMethod(LinkMovementMethod.getInstance());
				}
				if (StringUtil.hasText(shareDetail.share.address, true)) {
					shareDetail.tagText.setVisibility(View.VISIBLE);
					shareDetail.tagText.setText(shareDetail.share.address);
				} else
					shareDetail.tagText.setVisibility(View.GONE);
				if (shareDetail.avatarBitmap != null)
					shareDetail.pictureView.setImageBitmap(shareDetail.avatarBitmap);
				shareDetail.sourceText.setText("来自:" + shareDetail.share.getSource());
			}
			// 已喜欢时禁用按钮
			shareDetail.likeButton.setEnabled(!shareDetail.likedOnLoad);
			// 删除按钮
			String userId = PrefUtil.getString(shareDetail, "login_userid", "");
			// The delete button shows only when the share's author id is set and equals the stored
			// login id; an empty author id keeps it hidden.
			if (shareDetail.share != null && StringUtil.isNotEmpty(shareDetail.share.authorId)
					&& shareDetail.share.authorId.equals(userId))
				shareDetail.deleteButton.setVisibility(View.VISIBLE);
			else
				shareDetail.deleteButton.setVisibility(View.GONE);
			// 评论和喜欢
			shareDetail.firstSection.setLabel(MessageFormat.format("({0}篇评论)", shareDetail.totalComments));
			shareDetail.secondSection.setLabel(MessageFormat.format("({0}人喜欢)", shareDetail.likeCount));
			// 评论内容
			if (shareDetail.commentList.size() > 0) {
				for (ShareComment comment : shareDetail.commentList) {
					// Rows are appended to commentBox; this task removes nothing from the box
					// except the more row.
					LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					shareDetail.commentBox.addView(ShareDetail.createCommentView(shareDetail, comment), itemLayout);
				}
				// 更多评论
				if (shareDetail.commentList.size() % pageSize == 0) {
					// A page whose size is a multiple of pageSize may have a next page, so the
					// more row is appended after the new rows. onPreExecute removes it before the
					// next run so that it stays last, and with page size 1 every non-empty page
					// adds it.
					LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					shareDetail.commentBox.addView(shareDetail.moreView, itemLayout);
				}
			}
			// These listeners are set after every successful run and receive this task rather than
			// the screen itself.
			shareDetail.firstSection.setOnClickListener(new CommentReplyClickListener(this));
			shareDetail.secondSection.setOnClickListener(new LikeClickListener(this));
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Only runs after detailLoaded is set show a loading message here.
		if (shareDetail.detailLoaded)
			shareDetail.showLoadingMessage(shareDetail.getString(R.string.tip_data_loading));

		// moreView may still sit in commentBox from the last page. Removing it lets onPostExecute
		// append it again at the end, since adding a view that still has a parent throws.
		if (shareDetail.moreView.getParent() != null)
			shareDetail.commentBox.removeView(shareDetail.moreView);
	}
}
