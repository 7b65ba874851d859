// Stands in for the feedback SDK's local store: feedback records kept as JSON in the "feedback"
// preferences file, each under its sequence_num; "temp" holds the record being posted.
package com.dramenia.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackStore {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, JSONObject record) {
		prefs(context).edit().putString(key, record.toString()).commit();
	}

	/** Drops the entry under key if it holds the record with this sequence_num. */
	public static void update(Context context, String key, String sequenceNum) {
		try {
			JSONObject record = new JSONObject(prefs(context).getString(key, "{}"));
			if (FeedbackJson.getString(record, "sequence_num").equals(sequenceNum))
				prefs(context).edit().remove(key).commit();
		} catch (JSONException e) {
			prefs(context).edit().remove(key).commit();
		}
	}

	public static boolean saveFeedback(Context context, JSONObject record) {
		put(context, FeedbackJson.getString(record, "sequence_num"), record);
		return true;
	}

	public static void saveFailedFeedback(Context context, JSONObject record) {
		saveFeedback(context, record);
	}
}
