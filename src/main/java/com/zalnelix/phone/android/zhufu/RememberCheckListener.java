/*
 * Mirrors the remember-me checkbox into UserLogin.rememberLogin, which LoginRunnable reads when
 * saving the username.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.CompoundButton;

final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
   final UserLogin login;

   RememberCheckListener(UserLogin login) {
      this.login = login;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.login.rememberLogin = isChecked;
   }
}
