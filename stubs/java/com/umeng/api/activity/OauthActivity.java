// Stands in for the Umeng share SDK's sign-in screen: asks the SNS relay for the uid it holds for this
// device and platform, keeps it where SnsManager reads it ("SNS" <platform>_uid) and tells SnsManager.listener.
package com.umeng.api.activity;

import android.app.Activity;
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
		progressDialog = ProgressDialog.show(this, "", ShareUtils.getResourceString(this, "umeng_share_oauth_linkserver"));
		new UidTask().execute();
	}

	private class UidTask extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {
			String url = "http://sns.whalecloud.com/" + platform.name().toLowerCase() + "/authinfo";
			try {
				return ShareHttp.request(ShareSession.deviceId, ShareSession.appKey, "", url, platform);
			} catch (ShareException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			progressDialog.dismiss();
			if (result instanceof String && ((String) result).length() > 0) {
				getSharedPreferences("SNS", MODE_PRIVATE).edit()
						.putString(platform.name().toLowerCase() + "_uid", (String) result).commit();
				Bundle values = new Bundle();
				values.putString("uid", (String) result);
				SnsManager.listener.onComplete(values, platform);
			} else {
				SnsManager.listener.onError(result instanceof ShareException ? (ShareException) result
						: new ShareException(5003, ShareUtils.getResourceString(OauthActivity.this, "umeng_share_update_uidNotExist")), platform);
			}
			finish();
		}
	}
}
