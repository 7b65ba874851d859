/*
 * Validates the registration form in field order; when every check passes, shows a wait message
 * and posts the activity's registerRunnable to its helper's handler.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;

final class RegisterSubmitClickListener implements View.OnClickListener {
	final UserRegister activity;

	RegisterSubmitClickListener(UserRegister activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		String username = this.activity.usernameInput.getText().toString()
				.trim();
		// Values are trimmed first. Each failed check focuses the offending field, shows a toast
		// and returns, so later fields are not checked.
		if (!StringUtil.isNotEmpty(username)) {
			this.activity.usernameInput.requestFocus();
			this.activity.showToast("请输入用户名");
			return;
		}

		String password = this.activity.passwordInput.getText().toString()
				.trim();

		if (!StringUtil.isNotEmpty(password)) {
			this.activity.passwordInput.requestFocus();
			this.activity.showToast("请输入密码");
			return;
		}
		String passwordConfirm = this.activity.passwordConfirmInput.getText()
				.toString().trim();
		if (!StringUtil.isNotEmpty(passwordConfirm)) {
			this.activity.passwordConfirmInput.requestFocus();
			this.activity.showToast("请再输入一次密码");
			return;
		} else if (!password.equals(passwordConfirm)) {
			// On a mismatch, focus goes back to the first password field, not the confirmation
			// field.
			this.activity.passwordInput.requestFocus();
			this.activity.showToast("两次输入的密码不一致，请确认");
			return;
		}

		String email = this.activity.emailInput.getText().toString().trim();
		if (!StringUtil.isNotEmpty(email)) {
			this.activity.emailInput.requestFocus();
			this.activity.showToast("请输入E-mail");
			return;
		}

		this.activity.helper.show(this.activity.getString(R.string.wait));
		// registerRunnable reads the fields again itself, so nothing validated here is passed
		// along.
		this.activity.helper.getHandler().post(this.activity.registerRunnable);
	}
}
