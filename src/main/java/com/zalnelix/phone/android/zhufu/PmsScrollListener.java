/*
 * Loads the next page of private messages when the list is scrolled to its end.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;

final class PmsScrollListener implements AbsListView.OnScrollListener {
   final UserPmsActivity activity;

   PmsScrollListener(UserPmsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Example: first 10, visible 5, total 15 gives 15 >= 15, so a load starts. It does so only
      // if hasMore is set and no load is running.
      if(this.activity.hasMore && !this.activity.isLoading() && firstVisibleItem + visibleItemCount >= totalItemCount) {
         (new PmsLoadTask(this.activity)).execute(new Void[0]);
      }

   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
