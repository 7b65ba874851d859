/*
 * Background task that pages region entries from the share API into the region picker. The start
 * offset is the number of regions already held, with 50 rows per page and an optional parent id
 * filter. Parsed JSON objects are gathered in loaded off the UI thread; onPostExecute hides the
 * overlay, appends them to the activity's regions and refreshes the adapter.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.JsonUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoadRegionsTask extends AsyncTask<Object, Void, Void> {

	final RegionList activity;
	private final ArrayList<HashMap<String, String>> loaded = new ArrayList<HashMap<String, String>>();

	LoadRegionsTask(RegionList regionList) {
		activity = regionList;
	}

	private Void loadRegions() {
		String url = "http://api.example/share.php?mod=region&start="
				+ this.activity.regions.size() + "&rows=50";
		if (StringUtil.isNotEmpty(this.activity.parentId)) {
			url += "&pid=" + this.activity.parentId;
		}

		String content = HttpUtil.getContent(url, "UTF-8");
		try {
			// A null response leaves hasMore false, which ends paging.
			activity.hasMore = content != null;
			if (content != null) {
				JSONArray items = new JSONArray(content.trim());

				// With 50 items hasMore is true, with 37 or 0 it is false, so only a full page
				// invites another load.
				activity.hasMore = items.length() > 0 && items.length() % 50 == 0;

				JSONObject item;
				for (int i = 0; i < items.length(); i++) {
					item = items.getJSONObject(i);
					// Kept aside here; onPostExecute adds them on the UI thread and notifies the
					// adapter.
					loaded.add(JsonUtil.toMap(item));
				}
			}

		} catch (JSONException ex) {
			// On a parse error, objects already added to loaded are still appended in
			// onPostExecute.
			activity.logError("加载地区信息出错:pid=" + this.activity.parentId, ex);
		}

		return null;
	}

	protected final Void doInBackground(Object... params) {
		return loadRegions();
	}

	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		activity.hideOverlay();
		activity.regions.addAll(loaded);
		activity.regionAdapter.notifyDataSetChanged();
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingMessage(ResourceUtils.getString(activity,
				"share_tip_data_loading"));
	}
}
