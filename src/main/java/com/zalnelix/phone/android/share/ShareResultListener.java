package com.zalnelix.phone.android.share;

final class ShareResultListener implements com.umeng.api.c.b {
	final ShareDetail shareDetail;

	ShareResultListener(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	@Override
	public final void a(com.umeng.api.b.a shareexception, com.umeng.api.c.e platform) {
		shareDetail.logError("sns分享失败, platform:" + platform, shareexception);
		shareDetail.showToast("分享失败");
	}

	@Override
	public final void a(com.umeng.api.c.d sharestatus, com.umeng.api.c.e platform) {
		// Only UPDATED and REPEATED give feedback; any other status is ignored without a message.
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
