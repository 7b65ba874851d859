/*
 * Posts a record to Kaixin on a worker thread and turns the result into a single result code.
 * onPreExecute shows a loading message on the activity. doInBackground then runs publish, which
 * calls KaixinAuth.request and sends the code to the caller's Handler. onPostExecute marks the
 * activity's content as sent only on success and always hides the overlay.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanterel.auth.KaixinAuth;
import com.lanterel.auth.UrlParser;
import com.lanterel.auth.error.KaixinError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a record (text, and the picture when there is one) to Kaixin off the UI thread and reports
 * to the given handler: 4 success, -7 API error, -4 bad URL, -3 bad JSON, -1 no reply or I/O error,
 * 0 any other error. Executed with (KaixinAuth, Handler, String content, byte[] picture, Context).
 */
final class PublishTask extends AsyncTask {
	/**
	 * The activity is read only in onPreExecute and onPostExecute, which AsyncTask runs on the UI
	 * thread.
	 */
	final UpdateStatus4KaixinActivity activity;

	PublishTask(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	/**
	 * The parameters are cast by position before the try, so an array of the wrong length or types
	 * throws out of here instead of being reported as code 0.
	 */
	private int publish(Object... params) {
		KaixinAuth auth = (KaixinAuth) params[0];
		Handler handler = (Handler) params[1];
		byte[] picture = (byte[]) params[3];
		Context context = (Context) params[4];
		Bundle bundle = new Bundle();
		bundle.putString("content", (String) params[2]);
		int what;
		Object obj = null;
		try {
			String response;
			// A picture selects the multipart overload, with the bytes under the key "filename".
			// Without one, the same endpoint gets a plain POST of the bundle.
			if (picture != null) {
				HashMap<String, byte[]> files = new HashMap<String, byte[]>();
				files.put("filename", picture);
				response = auth.request(context, "/records/add.json", bundle, files);
			} else {
				response = auth.request(context, "/records/add.json", bundle, "POST");
			}
			// parseError is called only on a non-null reply. The branches below check null first,
			// so an empty reply gives -1 rather than an API error.
			KaixinError error = response == null ? null : UrlParser.parseError(response);
			if (response == null) {
				what = -1;
			} else if (error != null) {
				what = -7;
				obj = error;
			} else {
				// The JSONObject is built only to check the reply. Text that is not JSON throws
				// JSONException and ends as -3 instead of 4.
				new JSONObject(response);
				what = 4;
			}
		} catch (MalformedURLException e) {
			Log.e("PublishTask", "", e);
			what = -4;
		} catch (JSONException e) {
			Log.e("PublishTask", "", e);
			what = -3;
		} catch (IOException e) {
			Log.e("PublishTask", "", e);
			what = -1;
		} catch (Exception e) {
			Log.e("PublishTask", "", e);
			what = 0;
		}
		// Every path through the try reaches here, so the handler gets exactly one message. Its
		// obj is the KaixinError for -7 and null otherwise.
		handler.sendMessage(Message.obtain(handler, what, obj));
		return what;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return Integer.valueOf(publish(params));
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (((Integer) result).intValue() == 4) {
			activity.contentSent = true;
		}
		activity.hideOverlay();
	}

	@Override
	protected final void onPreExecute() {
		activity.showLoadingMessage("正在发布...");
	}
}
