/*
 * Builds a search screen with a keyword box that autocompletes from saved history, a radio group
 * for the search type, search and clear buttons, and a list of suggested words. The suggested
 * words come from the labels string array, and showWordPage puts them fifteen at a time into
 * visibleWords, the list that HistoryAdapter displays. The launch intent may preset the keyword
 * and the type. Text changes, clicks and touches go to listener classes that receive this
 * activity.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.views.MyListView;

import java.util.ArrayList;
import java.util.Random;

public class SearchAcitivty extends BaseActivity {
	private String keyword = "";
	private int searchType = 1;
	private FrameLayout adContainer = null;
	AutoCompleteTextView keywordInput = null;
	RadioGroup typeGroup = null;
	Button clearButton = null;
	Button searchButton = null;
	private MyListView historyList = null;
	ArrayAdapter historyAdapter = null;
	ArrayAdapter suggestAdapter = null;
	ArrayList suggestions = null;

	/**
	 * Backs historyAdapter. showWordPage refills it in place, so the adapter keeps the same list
	 * object.
	 */
	ArrayList<String> visibleWords = null;

	private String[] allWords = null;
	int wordPage = 0;

	/**
	 * Fills visibleWords with 15 entries starting at page*15, wrapping round allWords. Example:
	 * with 20 words, page 1 takes indices 15 to 19 and then 0 to 9. With fewer than 15 words some
	 * entries repeat, and an empty array makes the modulo throw ArithmeticException.
	 */
	void showWordPage(int page) {
		visibleWords.clear();
		final int unitCount = 15;
		int wordCount = allWords.length;
		for (int i = 0; i < unitCount; i++) {
			int wordIndex = (page * unitCount + i) % wordCount;
			visibleWords.add(allWords[wordIndex]);
		}
	}

	// 随机设置文字的颜色和大小
	static void randomizeTextStyle(TextView view) {
		// Seeded from the clock, so two calls within the same millisecond get the same colour and
		// size.
		Random random = new Random(System.currentTimeMillis());
		view.setTextColor(-16776961 + (int) (1.6711425E07 * random.nextDouble()));
		// nextDouble is below 1, so the cast gives 0 to 7 and the size is 14 to 21.
		view.setTextSize((int) (8.0 * random.nextDouble()) + 14);
	}

	@Override
	public final View createContentView() {
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(ResourceUtils.getResId(this,
				"layout", "search"), null);
		return contentView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("搜索");
		setLeftButton(ResourceUtils.getResId(this, "drawable", "share_back"), null);
		
		Intent launchIntent = getIntent();
		keyword = launchIntent.getStringExtra("keyword");
        searchType = launchIntent.getIntExtra("type", 1);
		allWords = getResources().getStringArray(R.array.labels);
		adContainer = (FrameLayout) ResourceUtils.findViewByName(this,
				"contentFrame");
		keywordInput = (AutoCompleteTextView) ResourceUtils.findViewByName(this,
				"AutoCompleteTextView01");
		searchButton = (Button) ResourceUtils.findViewByName(this, "btSearch");
		clearButton = (Button) ResourceUtils.findViewByName(this, "btSearchClear");
		typeGroup = (RadioGroup) ResourceUtils.findViewByName(this, "main_radio");
		historyList = (MyListView) ResourceUtils.findViewByName(this,
				"search_keyword_list");
		visibleWords = new ArrayList();
		showWordPage(wordPage);
		historyAdapter = new HistoryAdapter(this, this, visibleWords);
		historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));
        historyList.setOnTouchListener(new SearchTouchListener(this));
        
		suggestions = SearchHistoryUtil.loadHistory(this);
		suggestAdapter = new SuggestAdapter(this, this, suggestions);
		keywordInput.setAdapter(suggestAdapter);

		// An empty red 20sp TextView is added to the contentFrame container.
		TextView tv = new TextView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		tv.setTextColor(Color.RED);
		tv.setTextSize(20);
		adContainer.addView(tv, params);

		// Type 1 checks the share search button. Every other value checks the user search button.
		typeGroup.check(searchType == 1 ? R.id.radio0 : R.id.radio1);
		clearButton.setVisibility(View.GONE);
		// The watcher is attached before the preset keyword is set, so it also sees that text.
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
		// The search button starts enabled only when the launch keyword has text. Otherwise the
		// box is left empty and the button starts disabled.
		if (StringUtil.hasText(keyword, true)) {
			keywordInput.setText(keyword);
			searchButton.setEnabled(true);
		} else {
			searchButton.setEnabled(false);
		}
		clearButton.setOnClickListener(new ClearClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

}
