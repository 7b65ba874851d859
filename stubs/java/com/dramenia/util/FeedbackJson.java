// Stands in for the feedback SDK's JSON helper: reads and writes fields of a feedback record and
// its "state" (sending, sent, failed).
package com.dramenia.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackJson {

	public static boolean put(JSONObject json, String key, String value) {
		try {
			json.put(key, value);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	/** "" when the key is missing. */
	public static String getString(JSONObject json, String key) {
		return json.optString(key);
	}

	/** A reply counts as success when it carries a feedback_id. */
	public static boolean isSuccess(JSONObject response) {
		return response != null && response.optString("feedback_id").length() > 0;
	}

	public static boolean markSending(JSONObject record) {
		return put(record, "state", "sending");
	}

	public static boolean markSent(JSONObject record) {
		return put(record, "state", "sent");
	}

	public static boolean markFailed(JSONObject record) {
		return put(record, "state", "failed");
	}
}
