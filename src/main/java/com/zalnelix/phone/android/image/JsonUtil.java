/*
 * Copies the top-level members of a JSONObject into a string map; toMap and fillMap only wrap
 * copyToMap.
 */
package com.zalnelix.phone.android.image;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonUtil {

	private JsonUtil() {
	}

	/** Every member of src into dest as a String; a JSON null becomes "". */
	public static void copyToMap(JSONObject src, Map<String, String> dest) {
		for (Iterator<String> it = src.keys(); it.hasNext();) {
			String key = it.next();
			// optString gives numbers, booleans and nested objects as their text; an existing dest
			// entry with the same key is overwritten.
			dest.put(key, src.isNull(key) ? "" : src.optString(key));
		}
	}

	public static void fillMap(JSONObject src, Map<String, String> dest) {
		copyToMap(src, dest);
	}

	public static HashMap<String, String> toMap(JSONObject src) {
		HashMap<String, String> map = new HashMap<String, String>();
		copyToMap(src, map);
		return map;
	}
}
