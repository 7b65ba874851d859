/*
 * Hosts three message tabs: mentions via ZalnelixShare, comments and private messages. The three
 * title buttons share one MessageTabClickListener, and showTab repaints which of them looks
 * selected.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.zalnelix.phone.android.share.ZalnelixShare;

/**
 * 消息：提到我的、评论、私信
 */
public class MessageActivity extends TabActivity {
	View firstTabButton = null;
	View secondTabButton = null;
	View thirdTabButton = null;

	/**
	 * The button fields must be assigned first, so only call this after onCreate has found them.
	 * An index outside 0 to 2 leaves all three buttons unselected.
	 */
	final void showTab(int index) {
		View[] buttons = new View[] { firstTabButton, secondTabButton, thirdTabButton };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setBackgroundResource(i == index ? R.drawable.bg_title_tab_selected
					: R.drawable.btn_title_tab);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messages);
		// Opens the share list with type 5 as an embedded child, and tells it which screen opened
		// it.
		Intent atIntent = new Intent(this, ZalnelixShare.class);
		atIntent.putExtra("type", 5);
		atIntent.putExtra("isChild", true);
		atIntent.putExtra("from", "MessageActivity");
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("main_at").setIndicator(getString(R.string.main_at))
				.setContent(atIntent));
		tabHost.addTab(tabHost.newTabSpec("main_comment").setIndicator(getString(R.string.main_comment))
				.setContent(new Intent(this, MyCommentsActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("main_message").setIndicator(getString(R.string.main_message))
				.setContent(new Intent(this, UserPmsActivity.class)));

		// One listener serves all three buttons, so it has to tell them apart by the clicked view.
		MessageTabClickListener listener = new MessageTabClickListener(this);
		firstTabButton = findViewById(R.id.main_atme);
		secondTabButton = findViewById(R.id.main_comment);
		thirdTabButton = findViewById(R.id.main_message);
		firstTabButton.setOnClickListener(listener);
		secondTabButton.setOnClickListener(listener);
		thirdTabButton.setOnClickListener(listener);
		// Highlights the first button to match tab 0, the TabHost's starting tab.
		showTab(0);
	}
}
