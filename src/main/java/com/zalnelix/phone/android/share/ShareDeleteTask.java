/*
 * Deletes the current share in the background. onPreExecute shows a loading message, and
 * doInBackground calls the API with the stored user id and the share id. onPostExecute hides the
 * overlay and then shows either a retry tip or a success notice before closing the detail screen.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

final class ShareDeleteTask extends AsyncTask<Object, Object, Boolean> {
	final ShareDetail shareDetail;

	ShareDeleteTask(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	protected final Boolean doInBackground(Object... params) {
		// A missing share counts as a failure, so onPostExecute shows the retry tip instead of
		// closing.
		if (shareDetail.share == null) {
			return false;
		} else {
			ZhufuApi api = ZhufuApi.getInstance();
			String userId = PrefUtil.getString(shareDetail, "login_userid", "");
			return api.deleteShare(userId, shareDetail.share.id);
		}
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		shareDetail.hideOverlay();
		// The screen is finished only after success, which keeps the user on the share when
		// deletion fails.
		if (!result) {
			shareDetail.showTip("操作失败，请稍后重试");
		} else {
			shareDetail.showNotice("删除分享成功");
			shareDetail.finish();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		shareDetail.showLoadingMessage(ResourceUtils.getString(shareDetail, "share_tip_data_sendding"));
	}
}
