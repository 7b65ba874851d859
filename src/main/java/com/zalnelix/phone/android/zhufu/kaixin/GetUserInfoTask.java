/*
 * Fetches the current Kaixin account's name in the background and reports the outcome to a
 * Handler. The Handler is passed in with the auth client and a Context. Message codes: 3 carries
 * the name; -7 carries a KaixinError; -1 means a null response or IOException; -3 is bad JSON; -4
 * a malformed URL; 0 any other failure. The loading overlay is shown before the work and hidden
 * afterwards, whatever the outcome.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanterel.auth.KaixinAuth;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

final class GetUserInfoTask extends AsyncTask {
	final UpdateStatus4KaixinActivity activity;

	private Handler handler;

	private String userName;

	GetUserInfoTask(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	/**
	 * Expects exactly three parameters: KaixinAuth, Handler, Context. It returns 1 once the
	 * request path ran, even on failure, and 0 for a wrong parameter count; onPostExecute ignores
	 * this value.
	 */
	private Integer fetchUserInfo(Object... params) {
		int ret = 0;
		if (params == null || params.length == 0 || params.length != 3) {
			this.handler.sendEmptyMessage(-2);
		} else {
			KaixinAuth apiClient = (KaixinAuth) params[0];
			// The handler field is set here, before any of the sends inside this branch.
			this.handler = (Handler) params[1];
			Context context = (Context) params[2];
			Bundle bundle = new Bundle();
			bundle.putString("fields", "uid,name,gender");
			try {
				String url = "/users/me.json";
				String response = apiClient.request(context, url, bundle,
						"GET");
				if (response == null) {
					this.handler.sendEmptyMessage(-1);
				} else {
					com.lanterel.auth.error.KaixinError error = com.lanterel.auth.UrlParser.parseError(response);
					if (error != null) {
						Message msg = Message.obtain();
						msg.what = -7;
						msg.obj = error;
						this.handler.sendMessage(msg);
					} else {
						JSONObject json = new JSONObject(response);
						// A response without "name" throws JSONException and is reported as -3.
						this.userName = json.getString("name");
						Message msg = Message.obtain();
						msg.what = 3;
						msg.obj = this.userName;
						this.handler.sendMessage(msg);
					}
				}
			} catch (MalformedURLException e) {
				Log.e("GetUserInfoTask", "", e);
				this.handler.sendEmptyMessage(-4);
			} catch (JSONException e) {
				Log.e("GetUserInfoTask", "", e);
				this.handler.sendEmptyMessage(-3);
			} catch (IOException e) {
				Log.e("GetUserInfoTask", "", e);
				this.handler.sendEmptyMessage(-1);
			} catch (Exception e) {
				Log.e("GetUserInfoTask", "", e);
				this.handler.sendEmptyMessage(0);
			}
			ret = 1;
		}
		return Integer.valueOf(ret);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchUserInfo(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Runs on the UI thread after doInBackground; the overlay is hidden on success and failure
		// alike.
		this.activity.hideOverlay();
	}

	@Override
	protected final void onPreExecute() {
		this.activity.showLoadingMessage("正在获取账号信息...");
	}
}
