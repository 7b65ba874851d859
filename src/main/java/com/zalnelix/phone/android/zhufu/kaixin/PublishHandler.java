/*
 * Maps PublishTask result codes to user feedback: code 4 shows a success toast and closes the
 * editor. Codes -7, -4, -3, -1, 0 and 5 show a failure toast, and any other code is ignored.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.os.Handler;
import android.os.Message;

final class PublishHandler extends Handler {
	final UpdateStatus4KaixinActivity activity;

	PublishHandler(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			activity.showToast("发布成功");
			activity.finish();
			break;
		case -7:
		case -4:
		case -3:
		case -1:
		case 0:
		case 5:
			activity.showToast("发布失败");
			break;
		default:
			break;
		}
	}

}
