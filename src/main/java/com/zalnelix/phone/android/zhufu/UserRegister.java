/*
 * Registration form. onCreate creates an AppHelper and finds the username, password, confirmation
 * and email inputs. It wires the submit button to a listener that holds this activity;
 * registerRunnable holds it too. Any result for request 3005 makes this screen return RESULT_OK
 * and finish. onDestroy releases the helper.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

/**
 * 用户注册
 *
 */

public class UserRegister extends BaseActivity {
	/* 账号管理 */
	ZhufuApi accountManager = ZhufuApi.getInstance();
	
	AutoCompleteTextView usernameInput = null;
	EditText passwordInput = null;
	EditText passwordConfirmInput = null;
	/**
	 * This field is bound to the view with id txtNickname in onCreate.
	 */
	EditText emailInput = null;
	private Button registerButton = null;

	AppHelper helper = null;

	Runnable registerRunnable = new RegisterRunnable(this);

	@Override
	public final View createContentView() {
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "register"), null);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The result code is not read here. Any return from request 3005, RESULT_CANCELED
		// included, ends with RESULT_OK.
		if (requestCode == 3005) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new AppHelper(this);
		
		usernameInput = (AutoCompleteTextView) findViewById(R.id.txtUsername);
		passwordInput = (EditText) findViewById(R.id.txtPassword);
		passwordConfirmInput = (EditText) findViewById(R.id.txtConfirm);
		emailInput = (EditText) findViewById(R.id.txtNickname);
		registerButton = (Button) findViewById(R.id.btnRegister);
		
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		
		setTitle(R.string.i_want_reg_text);
		setLeftButton(ResourceUtils.getResId(this, "drawable", "share_back"), null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release comes after super.onDestroy and removes this activity's helper from the static
		// map.
		helper.release();
	}
}
