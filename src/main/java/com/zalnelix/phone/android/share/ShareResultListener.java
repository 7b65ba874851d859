/*
 * Reports the result of a social network share made through the Umeng SNS callback. Errors are
 * logged with the platform and shown as a failure toast, and status updates show either success or
 * a warning about sharing twice.
 */
package com.zalnelix.phone.android.share;

final class ShareResultListener implements com.umeng.api.sns.SnsCallback {
	final ShareDetail shareDetail;

	ShareResultListener(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	public final void onError(com.umeng.api.exception.ShareException shareexception, com.umeng.api.sns.Platform platform) {
		shareDetail.logError("sns分享失败, platform:" + platform, shareexception);
		shareDetail.showToast("分享失败");
	}

	@Override
	public final void onStatus(com.umeng.api.sns.ShareStatus sharestatus, com.umeng.api.sns.Platform platform) {
		// Only UPDATED and REPEATED are handled; any other status passes without a log or toast.
		switch (sharestatus) {
		case UPDATED:
			shareDetail.logInfo((new StringBuilder()).append("Success!").append(platform).toString());
			shareDetail.showToast("分享成功");
			break;
		case REPEATED:
			shareDetail.logInfo((new StringBuilder()).append("Repeated!").append(platform).toString());
			shareDetail.showToast("请不要重复分享");
			break;
		}
	}
}
