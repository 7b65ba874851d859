/*
 * Hosts four tab activities that are switched by the bottom radio group. The menu's exit item and
 * the Back key both open the same exit confirmation. Confirming it hands control to
 * MainTabDialogListener, and exit() finishes the activity.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * 主界面：分享、消息、我的、更多四个标签，由底部的单选按钮切换
 */
public class MainTabActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup radioGroup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabs);
		TabHost tabHost = getTabHost();
		// The tabs are indexed 0 to 3 in the order they are added here, and onCheckedChanged maps
		// a radio button to a tab by its position in the group. The buttons in main_radio must
		// therefore stay in this same order.
		tabHost.addTab(tabHost.newTabSpec("main_home").setIndicator(getString(R.string.main_home))
				.setContent(new Intent(this, ShareTabActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("main_message").setIndicator(getString(R.string.main_message))
				.setContent(new Intent(this, MessageActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("main_my_info").setIndicator(getString(R.string.main_my_info))
				.setContent(new Intent(this, MyInfoTabActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("more").setIndicator(getString(R.string.more))
				.setContent(new Intent(this, MoreActivity.class)));
		radioGroup = (RadioGroup) findViewById(R.id.main_radio);
		radioGroup.setOnCheckedChangeListener(this);
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A checked button that is the group's third child selects tab 2, which hosts
		// MyInfoTabActivity.
		getTabHost().setCurrentTab(group.indexOfChild(group.findViewById(checkedId)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.home_menu_setting) {
			startActivity(new Intent(this, Settings.class));
		} else if (item.getItemId() == R.id.home_menu_exit) {
			confirmExit();
		}
		// Returns true for every item, including ids that match neither branch.
		return true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consuming the release event stops the default Back handling, which acts on release, from
		// closing the tabs. The press event still reaches super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			confirmExit();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void confirmExit() {
		// The cancel button has no listener, so pressing it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(R.string.tip_exit).setMessage(R.string.tip_exitnotice)
				.setPositiveButton(R.string.ok, new MainTabDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}

	final void exit() {
		finish();
	}
}
