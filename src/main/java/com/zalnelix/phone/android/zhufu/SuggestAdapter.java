/*
 * Adapter for search history entries that highlights the current keyword in each entry, wrapping
 * every occurrence in bold red HTML before rendering it.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final class SuggestAdapter extends ArrayAdapter<SearchHistoryItem> {

	final SearchAcitivty activity;

	SuggestAdapter(SearchAcitivty searchAcitivty, Context context,
			List<SearchHistoryItem> suggestions) {
		super(context, 0, suggestions);
		activity = searchAcitivty;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated only when none is recycled, and its text is reset on every bind.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.activity_search_suggest, null);
		}

		String keyword = activity.keywordInput.getText().toString().trim();
		SearchHistoryItem suggest = getItem(position);

		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		// For example, the entry 'abcab' with keyword 'ab' shows both 'ab' parts in bold red.
		tv.setText(Html.fromHtml(suggest
				.getKeyword()
				.replace(keyword,
						"<b><font color='red'>"
								+ keyword + "</font></b>")));

		return convertView;
	}
}
