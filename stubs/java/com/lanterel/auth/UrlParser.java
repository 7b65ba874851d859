// Stands in for the Kaixin SDK's parsing of redirect URLs and API replies.
package com.lanterel.auth;

import android.os.Bundle;

import com.lanterel.auth.error.KaixinError;
import com.umeng.api.util.ShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlParser {

	public static Bundle parse(String url) {
		return ShareUtils.urlToBundle(url);
	}

	/** The API error a reply carries, or null when it carries none. */
	public static KaixinError parseError(String response) {
		try {
			JSONObject json = new JSONObject(response);
			return json.has("error") ? new KaixinError(json.optInt("error_code"), json.optString("error")) : null;
		} catch (JSONException e) {
			return null;
		}
	}
}
