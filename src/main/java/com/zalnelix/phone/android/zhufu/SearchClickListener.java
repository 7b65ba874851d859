/*
 * Handles the search button. It trims the keyword, records it in the search history and writes the
 * whole history list as a gzipped serialized file in the cache directory. It then opens the result
 * screen picked by the radio group. With a blank keyword it only shows a notice.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.ZalnelixShare;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

final class SearchClickListener implements View.OnClickListener {

	final SearchAcitivty activity;

	SearchClickListener(SearchAcitivty searchAcitivty) {
		activity = searchAcitivty;
	}

	public final void onClick(View v) {

		String keyword = activity.keywordInput.getText().toString().trim();
		
		
		if (StringUtil.hasText(keyword, true)) {

			activity.logInfo("添加关键词:" + keyword);

			SearchHistoryUtil.recordSearch(activity.suggestAdapter,
					activity.suggestions, new SearchHistoryItem(keyword));

			Context context = activity;
			ArrayList<SearchHistoryItem> array = activity.suggestions;
			String filename = "search.history";

			Log.d("ZalnelixShare", "保存搜索历史:" + array);

			ObjectOutputStream out = null;
			try {

				// Each search overwrites search.history with the full list, and writeObject
				// succeeds only if the list and its items are Serializable.
				File file = new File(context.getCacheDir(), filename);
				out = new ObjectOutputStream(new GZIPOutputStream(
						new FileOutputStream(file)));
				out.writeObject(array);

			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (out != null) {
					try {
						// Closing the object stream also finishes the gzip stream and closes the
						// file; an error on close is ignored.
						out.close();
					} catch (IOException e) {
					}
				}
			}

			// radio0 searches topics with type 0 and radio1 searches users with type 3; any other
			// checked id opens nothing.
			if (activity.typeGroup.getCheckedRadioButtonId() == R.id.radio0) {
				Intent searchTopic = new Intent(activity, ZalnelixShare.class);
				searchTopic.putExtra("type", 0);
				searchTopic.putExtra("isChild", false);
				searchTopic.putExtra("keyword", keyword);
				activity.startActivity(searchTopic);
			} else if (activity.typeGroup.getCheckedRadioButtonId() == R.id.radio1) {
				Intent intent = new Intent(activity, UserListActivity.class);
				intent.putExtra("type", 3);
				intent.putExtra("isChild", false);
				intent.putExtra("keyword", keyword);
				activity.startActivity(intent);
			}

		} else {
			activity.showNotice("请输入关键词");
		}
	}
}
