/*
 * Sends the edited profile to the server on a worker thread and reports the outcome to the editor
 * activity. The four string params are, in order, gender, nickname, intro and signature. Gender is
 * always sent; the other three are sent only when they differ from the activity's stored values.
 * Region fields are added only when regionChanged is set, and the avatar only when its file
 * exists. A trimmed reply of "0" counts as success and leads to saveUserInfo; any other reply
 * shows a failure notice.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户资料：性别(gender)、昵称(nickname)、简介(intro)、签名(sign)
 * 
 * <p>接口参数：uid-用户ID、gender-性别、nickname-昵称、intro-简介、sign-签名</p>
 * <p>如果修改了用户地址，则添加：city-城市、dist-地区、circle-商圈、cid-商圈ID</p>
 * <p>如果有头像图片文件，则添加file-图片文件</p>
 * 
 */
final class UpdateUserInfoTask extends AsyncTask {
	final MyInfoEditor activity;
	
	UpdateUserInfoTask(MyInfoEditor activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		boolean successful = false;
		// This cast works only when the caller passes a String[] as the whole varargs array.
		// Separate string arguments would arrive as an Object[].
		String[] paramArray = (String[]) params;
		// If no login id is stored, the request is sent with an empty uid.
		String uid = PrefUtil.get(activity, "login_userid", "");
		Map postParams = new HashMap();
		postParams.put("uid", uid);
		// 性别gender
		postParams.put("gender", paramArray[0]);
		// 昵称nickname
		if (!activity.nickname.equals(paramArray[1]))
			postParams.put("nickname", paramArray[1]);
		// 简介intro
		if (!activity.introduce.equals(paramArray[2]))
			postParams.put("intro", paramArray[2]);
		// 签名sign
		if(!activity.signature.equals(paramArray[3]))
			postParams.put("sign", paramArray[3]);
		// Null region parts become empty strings, so all four keys are present whenever the region
		// changed.
		if (activity.regionChanged) {
			postParams.put("city", StringUtil.nullToEmpty(activity.city));
			postParams.put("dist", StringUtil.nullToEmpty(activity.district));
			postParams.put("circle", StringUtil.nullToEmpty(activity.circle));
			postParams.put("cid", StringUtil.nullToEmpty(activity.circleId));
		}
		// 头像
		if (activity.uploadFile != null && activity.uploadFile.exists())
			postParams.put("file", activity.uploadFile);
		// This is a blocking network call, which is allowed here because doInBackground runs on
		// the worker thread.
		String result = HttpUtil.post("http://phone.app.example/share.php?mod=uinfo_update", postParams);
		// 返回0表示更新成功
		if (StringUtil.isNotEmpty(result, true) && "0".equals(result.trim()))
			successful = true;
		else
			successful = false;
		return successful;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// onPostExecute runs on the UI thread, so the activity's views can be touched safely
		// below.
		boolean successful = ((Boolean) result).booleanValue();
		super.onPostExecute(successful);
		// The loading overlay from onPreExecute is hidden whether the update succeeded or failed.
		activity.hideOverlay();
		if (successful) {
			activity.saveUserInfo();
		} else
			activity.showNotice(ResourceUtils.getString(activity, "main_update_userinfo_fail"));
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingMessage(ResourceUtils.getString(activity, "share_tip_data_sendding"));
	}
}
