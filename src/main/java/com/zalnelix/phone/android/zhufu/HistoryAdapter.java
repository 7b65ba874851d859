/*
 * List adapter for plain strings that lets the stock ArrayAdapter bind each string into text1 of
 * the search suggestion layout, then hands that TextView to the search activity's
 * randomizeTextStyle.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final class HistoryAdapter extends
		ArrayAdapter<String> {

	final SearchAcitivty activity;

	HistoryAdapter(SearchAcitivty searchAcitivty, Context context,
			List<String> objects) {
		super(context, R.layout.activity_search_suggest, android.R.id.text1,
				objects);
		activity = searchAcitivty;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tv = (TextView) view.findViewById(android.R.id.text1);
		// Runs on every bind, including recycled rows, so a reused row is restyled each time it is
		// shown.
		SearchAcitivty.randomizeTextStyle(tv);

		return view;
	}
}
