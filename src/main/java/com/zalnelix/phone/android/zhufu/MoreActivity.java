/*
 * Wires six menu rows to one shared MoreClickListener. Managed dialog 1 offers the account
 * choices: logout goes to MoreLogoutListener and switching user goes to MoreSwitchUserListener.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.zalnelix.phone.android.share.BaseActivity;

/**
 * 更多：帐号管理、意见反馈、检查更新、关于、应用推荐、设置
 */
public class MoreActivity extends BaseActivity {
	View accountButton = null;
	View feedbackButton = null;
	View updateButton = null;
	View aboutButton = null;
	View recommendButton = null;
	View settingsButton = null;
	/* 帐号对话框已打开，尚未选择 */
	boolean logoutPending = false;

	@Override
	public final View createContentView() {
		// Inflated without a parent, so the root's layout parameters come from whatever container
		// receives this view.
		return getLayoutInflater().inflate(R.layout.main_more, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.more);
		accountButton = findViewById(R.id.more_usermgr);
		feedbackButton = findViewById(R.id.more_feedback);
		updateButton = findViewById(R.id.more_versioncheck);
		aboutButton = findViewById(R.id.more_aboutus);
		recommendButton = findViewById(R.id.more_apprecommend);
		settingsButton = findViewById(R.id.more_setting);
		MoreClickListener listener = new MoreClickListener(this);
		accountButton.setOnClickListener(listener);
		feedbackButton.setOnClickListener(listener);
		updateButton.setOnClickListener(listener);
		aboutButton.setOnClickListener(listener);
		recommendButton.setOnClickListener(listener);
		settingsButton.setOnClickListener(listener);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity's managed dialogs keep a dialog after it is first created, so this builder runs
		// once per activity instance.
		if (id == 1) {
			return new AlertDialog.Builder(this).setTitle(R.string.more_usermgr)
					.setPositiveButton(R.string.more_usermgr_logout, new MoreLogoutListener(this))
					.setNegativeButton(R.string.more_usermgr_switch, new MoreSwitchUserListener(this))
					.create();
		}
		// Any other id goes to the default implementation.
		return super.onCreateDialog(id);
	}
}
