/*
 * Sends a like for the current share through ZhufuApi in the background, using the saved login
 * user id, and shows a sending message meanwhile. On success, if the share is not already liked,
 * it raises the like count by one, updates the second section subtitle, marks the share liked and
 * disables the like button. A failure shows a retry tip.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

import java.text.MessageFormat;

final class LikeTask extends AsyncTask<Void, Void, Boolean>
{
	final ShareDetail detail;

	LikeTask(ShareDetail shareDetail)
	{
		detail = shareDetail;
	}

	@Override
	protected final Boolean doInBackground(Void[] args)
	{
		boolean result;
		// Without a share nothing is sent, and the false result leads to the failure tip.
		if (this.detail.share == null)
		{
			result = false;
		}
		else
		{
			ZhufuApi.getInstance();
			result = ZhufuApi.likeShare(PrefUtil.getString(this.detail, "login_userid", ""), this.detail.share.id);
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);
		this.detail.hideOverlay();
		if (!result)
			this.detail.showTip("操作失败，请稍后重试");
		else if (!this.detail.liked){
			this.detail.likeCount += 1;
			this.detail.secondSection.setSubtitle(MessageFormat.format("({0}人喜欢)", new Object[] { Integer.valueOf(this.detail.likeCount) }));

			this.detail.liked = true;
			this.detail.likeButton.setEnabled(false);
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		this.detail.showLoadingMessage(ResourceUtils.getString(detail, "share_tip_data_sendding"));
	}
}
