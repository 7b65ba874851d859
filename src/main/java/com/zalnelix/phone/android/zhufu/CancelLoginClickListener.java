/*
 * Click handler for the login screen's cancel button: it records the cancel in preferences and
 * closes the login activity with RESULT_CANCELED.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.view.View;

import com.zalnelix.phone.android.image.PrefUtil;

final class CancelLoginClickListener implements View.OnClickListener {
   final UserLogin login;

   CancelLoginClickListener(UserLogin login) {
      this.login = login;
   }

   @Override
   public final void onClick(View view) {
      // Stored before finishing so other screens can tell a deliberate cancel from an unfinished
      // login.
      PrefUtil.putValue(this.login, "login_canceled", Boolean.valueOf(true));
      this.login.setResult(Activity.RESULT_CANCELED);
      this.login.finish();
   }
}
