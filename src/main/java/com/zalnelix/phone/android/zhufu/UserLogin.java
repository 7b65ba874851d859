/*
 * Login screen. onCreate creates an AppHelper for background work and reads the switch-user flag.
 * It fills in the last used username from the default shared preferences, then wires the remember,
 * login, register and cancel listeners. A successful request 1 either restarts at WelcomeActivity
 * as the top of a task when switching users, or returns RESULT_OK to the caller. Back records the
 * cancellation and returns RESULT_CANCELED. onDestroy releases the helper so its thread quits
 * after queued work.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

/**
 * 用户登录
 * 
 */
public class UserLogin extends BaseActivity {
	/* 账号管理 */
	ZhufuApi accountManager = ZhufuApi.getInstance();
	
	/* 切换用户 */
	boolean switchUser = false;
	/**
	 * This flag starts true; the checkbox listener holding this activity may change it.
	 */
	boolean rememberLogin = true;
	
	AutoCompleteTextView usernameInput = null;
	EditText passwordInput = null;
	private CheckBox rememberCheck = null;
	private Button loginButton = null;
	private Button registerButton = null;

	AppHelper helper = null;
	Runnable loginRunnable = new LoginRunnable(this);

	@Override
	public final View createContentView() {
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "login"), null);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.i("UserLogin", "onActivityResult resultCode=" + resultCode);
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: {
				if (switchUser) {
					// CLEAR_TOP drops any activities above an existing WelcomeActivity in its
					// task. NEW_TASK lets the welcome screen start as a task root.
					Intent intent2=new Intent(this, WelcomeActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent2);
				} else {
					setResult(RESULT_OK);
				}
				// finish runs in both branches, so this screen always closes after a successful
				// request 1.
				finish();
				break;
			}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new AppHelper(this);
		// The flag is read under the key "swtichUser", and callers must use exactly that spelling.
		// It is false when the extra is missing.
		switchUser = getIntent().getBooleanExtra("swtichUser", false);
		usernameInput = (AutoCompleteTextView) findViewById(R.id.txtUsername);
		passwordInput = (EditText) findViewById(R.id.txtPassword);
		rememberCheck = (CheckBox) findViewById(R.id.cbRememberLogin);
		loginButton = (Button) findViewById(R.id.btnLogin);
		registerButton = (Button) findViewById(R.id.btnRegister);

		// The field shows empty text when no username was saved before.
		SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
		String lastUsername = preferences.getString("last_login_username", "");
		usernameInput.setText(lastUsername);

		rememberCheck.setOnCheckedChangeListener(new RememberCheckListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		
		setTitle(R.string.login_button_text);
		setLeftButton(ResourceUtils.getResId(this, "drawable", "share_back"), new CancelLoginClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stores login_canceled = true and sets RESULT_CANCELED before finishing. Returning
			// true consumes the key, so the default back handling does not run as well.
			PrefUtil.put(this, "login_canceled", Boolean.valueOf(true));
			setResult(RESULT_CANCELED);
			finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing the helper removes it from AppHelper.instances; without this, the static map
		// would keep holding this activity.
		helper.release();
	}
}
