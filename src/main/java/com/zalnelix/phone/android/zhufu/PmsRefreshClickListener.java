/*
 * Reloads the private-message list when the refresh button is pressed, unless a load is already
 * running.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class PmsRefreshClickListener implements View.OnClickListener {
   final UserPmsActivity activity;

   PmsRefreshClickListener(UserPmsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // The true argument marks this as a refresh, unlike the paging load made by
      // PmsScrollListener.
      if(!this.activity.isLoading()) {
         (new PmsLoadTask(this.activity, true)).execute(new Void[0]);
      }

   }
}
