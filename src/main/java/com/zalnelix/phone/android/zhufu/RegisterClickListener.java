/*
 * Opens UserRegister from the login screen for a result, and forwards whether this login is a user
 * switch.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
   final UserLogin login;

   RegisterClickListener(UserLogin login) {
      this.login = login;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.login, UserRegister.class);
      // Passed on so registration can follow the same switch-user flow as login.
      intent.putExtra("switchUser", this.login.switchUser);
      this.login.startActivityForResult(intent, 1);
   }
}
