package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.AdapterView;

/**
 * Fills the search box with a tapped history word and runs the search, always with the share
 * search selected.
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAcitivty activity;

    HistoryItemClickListener(final SearchAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Position indexes visibleWords, so that list must match what the adapter currently shows.
        final String keyword = activity.visibleWords.get(position);
        activity.keywordInput.setText(keyword);
        activity.typeGroup.check(R.id.radio0);
        activity.searchButton.performClick();
    }
}
