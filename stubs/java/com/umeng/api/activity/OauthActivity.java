// Stands in for the Umeng share SDK's sign-in screen: the user allows or refuses; allowing signs this device in
// at the SNS relay (/{p}/oauth), keeps the uid it gives where SnsManager reads it ("SNS" <platform>_uid) and
// the relay's name for it where the compose screen reads it (<platform>_nick), and tells SnsManager.listener.
package com.umeng.api.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.umeng.api.exception.ShareException;
import com.umeng.api.sns.Platform;
import com.umeng.api.sns.SnsManager;
import com.umeng.api.util.ShareHttp;
import com.umeng.api.util.ShareSession;
import com.umeng.api.util.ShareUtils;

public class OauthActivity extends Activity {

	private Platform platform;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		platform = ShareSession.platform;
		new AlertDialog.Builder(this).setCancelable(false)
				.setTitle(ShareUtils.getResourceString(this, "umeng_share_shareto_" + platform.name().toLowerCase()))
				.setMessage("允许本应用使用你的账号发布内容？")
				.setPositiveButton("授权", (dialog, which) -> {
					progressDialog = ProgressDialog.show(this, "", ShareUtils.getResourceString(this, "umeng_share_oauth_linkserver"));
					new UidTask().execute();
				})
				.setNegativeButton("取消", (dialog, which) -> {
					SnsManager.listener.onError(new ShareException(5024, "用户取消了授权"), platform);
					finish();
				}).show();
	}

	private class UidTask extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {
			String url = "http://sns.whalecloud.com/" + platform.name().toLowerCase() + "/oauth";
			try {
				String uid = ShareHttp.request(ShareSession.deviceId, ShareSession.appKey, "", url, platform);
				if (uid.length() > 0) {
					getSharedPreferences("SNS", MODE_PRIVATE).edit().putString(platform.name().toLowerCase() + "_uid", uid).commit();
					SnsManager.fetchNickname(OauthActivity.this, platform);
				}
				return uid;
			} catch (ShareException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			progressDialog.dismiss();
			if (result instanceof String && ((String) result).length() > 0) {
				Bundle values = new Bundle();
				values.putString("uid", (String) result);
				SnsManager.listener.onComplete(values, platform);
			} else {
				SnsManager.listener.onError(result instanceof ShareException ? (ShareException) result
						: new ShareException(5003, ShareUtils.getResourceString(OauthActivity.this, "umeng_share_snsservice_oauthFailed")), platform);
			}
			finish();
		}
	}
}
