/*
 * Loads the logged-in user's comments page by page into the activity's comments list. onPreExecute
 * checks login and shows a loading message, doInBackground fetches a page from MyCommentService,
 * and onPostExecute appends or replaces items, updates the total and sets hasMore for the scroll
 * listener.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.os.AsyncTask;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.CommentPage;
import com.zalnelix.phone.android.zhufu.api.MyCommentService;

/**
 * * 加载评论列表的task *
 */
final class MyCommentsLoadTask extends AsyncTask {
	final MyCommentsActivity activity;
	private boolean refresh = false;

	MyCommentsLoadTask(MyCommentsActivity activity) {
		this(activity, false);
	}

	MyCommentsLoadTask(MyCommentsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	protected final Object doInBackground(Object[] args) {
		String userId = PrefUtil.getString(this.activity, "login_userid", "");
		// A refresh asks from offset 0; otherwise the offset is the count already loaded. The
		// third argument is false only for a non-refresh load of an empty list.
		return MyCommentService.getInstance().getComments(
				userId,
				this.refresh ? 0 : this.activity.comments.size(),
				(this.refresh) || (this.activity.comments.size() > 0));
	}

	protected final void onPostExecute(Object obj) {
		CommentPage page = (CommentPage) obj;
		super.onPostExecute(page);
		this.activity.hideOverlay();
		if (page != null) {
			this.activity.setLoaded();
			this.activity.totalCount = page.totalCount;
			this.activity.updateTotalText();
			if (this.refresh) {
				this.activity.comments.clear();
			}
			this.activity.comments.addAll(page.comments);
			this.activity.adapter.notifyDataSetChanged();
			int pageSize = 20;
			int size = page.comments.size();
			// Only a page whose size is a nonzero multiple of 20 suggests more: 20 items gives
			// true, 13 gives false, and an empty page gives false.
			this.activity.hasMore = ((size > 0) && (size % pageSize == 0));
		} else {
			this.activity.hasMore = false;
		}
	}

	/**
	 * * 预处理 *
	 */
	protected final void onPreExecute() {
		super.onPreExecute();
		if (!StringUtil.isNotEmpty(PrefUtil.getString(this.activity, "login_userid", ""))) {
			if (PrefUtil.getBoolean(this.activity, "login_canceled", false)) {
				PrefUtil.setBoolean(this.activity, "login_canceled", Boolean.valueOf(false));
				this.activity.showNotice("您尚未登录");
			} else {
				this.activity.showToast("请先登录");
				Intent intent = new Intent(this.activity, UserLogin.class);
				intent.putExtra("from", "UserInfoActivity");
				this.activity.startActivityForResult(intent, 1001);
			}
			// A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the list is
			// left untouched when no user is logged in.
			cancel(true);
		} else {
			String loadingMessage = ResourceUtils.getString(
					this.activity,
					this.refresh ? "share_tip_data_refreshing"
							: "share_tip_data_loading");
			this.activity.showLoadingMessage(loadingMessage);
		}
	}
}
