/*
 * Checks that both login fields are filled, then posts the login runnable to the helper's handler.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;

final class LoginClickListener implements View.OnClickListener {
   final UserLogin login;

   LoginClickListener(UserLogin login) {
      this.login = login;
   }

   @Override
   public final void onClick(View view) {
      // Fields are trimmed first, so input made only of spaces counts as empty. Focus moves to the
      // first empty field, and nothing is sent.
      if(!StringUtil.isFilled(this.login.usernameInput.getText().toString().trim())) {
         this.login.usernameInput.requestFocus();
      } else if(!StringUtil.isFilled(this.login.passwordInput.getText().toString().trim())) {
         this.login.passwordInput.requestFocus();
      } else {
         // The login itself runs as UserLogin.loginRunnable on that handler, not inline in the
         // click.
         this.login.helper.getHandler().post(this.login.loginRunnable);
      }
   }
}
