/*
 * Loads the logged-in user's private messages in pages of 20 and queues their sender avatars.
 * onPreExecute checks for a stored user id, and doInBackground asks ZhufuApi for messages from an
 * offset. onPostExecute appends them to pmList, refreshes the adapter, sets hasMore and hands the
 * collected avatar requests to an ImageLoadTask on the activity's executor.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.os.AsyncTask;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.AvatarRequest;
import com.zalnelix.phone.android.share.ImageLoadTask;
import com.zalnelix.phone.android.zhufu.api.CommentList;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PmsLoadTask extends AsyncTask {
	private boolean refresh = false;
	final UserPmsActivity activity;
	/**
	 * Avatar requests gathered from the current page; a message adds one only when its avatar URL
	 * has text.
	 */
	private List items = new ArrayList();

	PmsLoadTask(UserPmsActivity activity) {
		this(activity, false);
	}

	PmsLoadTask(UserPmsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	protected final Object doInBackground(Object[] args) {
		String userId = PrefUtil.getString(activity, "login_userid", "");

		return ZhufuApi.getInstance().getPms(userId,
				this.refresh ? 0 : this.activity.pmList.size());
	}

	protected final void onPostExecute(Object obj) {
		CommentList list = (CommentList) obj;
		super.onPostExecute(list);
		this.activity.hideOverlay();
		if (list != null) {
			this.activity.setLoaded();
			this.items.clear();
			if (this.refresh) {
				this.activity.pmList.clear();
			}
			Iterator iter = list.items.iterator();
			while (iter.hasNext()) {
				PrivateMessage message = (PrivateMessage) iter.next();
				this.activity.pmList.addLast(message);
				if (StringUtil.hasText(message.avatar, true)) {
					this.items.add(new AvatarRequest(0, message.msgFromId,
							message.avatar, 0, 0));
				}
			}
			this.activity.pmAdapter.notifyDataSetChanged();
			int size = list.items.size();
			// Same page rule as the comments task: 40 items gives true, 7 gives false.
			this.activity.hasMore = (size > 0) && (size % 20 == 0);
		} else {
			this.activity.hasMore = false;
		}
		// Checked after both success and failure, so an empty adapter shows the no-messages notice
		// even when the request returned null.
		if (this.activity.pmAdapter.getCount() == 0) {
			this.activity.showNotice(ResourceUtils.getString(this.activity, "tip_nopms"));
		}
		if (this.items.size() > 0) {
			new ImageLoadTask(this.activity.executor, this.items, this.activity.pmCallback).execute();
		}
	}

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
			// Cancelling here means onPostExecute does not run, so no list change or avatar load
			// happens without a login; the login screen is started for a result with request code
			// 1001.
			cancel(true);
		} else {
			this.activity.showLoadingMessage(ResourceUtils.getString(this.activity, this.refresh ? "share_tip_data_refreshing" : "share_tip_data_loading"));
		}
	}
}
