/*
 * Loads the next page of users when the list is scrolled to its end.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;

final class UserListScrollListener implements AbsListView.OnScrollListener {
   final UserListActivity activity;

   UserListScrollListener(UserListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Example: first 12, visible 8, total 20 gives 20 >= 20. A load starts only if hasMore is
      // set and none is running.
      if(this.activity.hasMore && !this.activity.isLoading() && firstVisibleItem + visibleItemCount >= totalItemCount) {
         (new UserListLoadTask(this.activity)).execute(new Void[0]);
      }

   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
