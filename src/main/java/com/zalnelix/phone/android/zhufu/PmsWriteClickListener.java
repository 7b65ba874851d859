/*
 * Handles the write-message button in UserPmsActivity. Without a stored login user id it sends the
 * user to UserLogin. Otherwise it opens UserListActivity to pick a recipient from the user's own
 * list. Results come back to the activity under request codes 1001 and 1004.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;

final class PmsWriteClickListener implements View.OnClickListener {
   final UserPmsActivity activity;

   PmsWriteClickListener(UserPmsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String userId = PrefUtil.getString(this.activity, "login_userid", "");
      // An empty or missing login_userid means not logged in.
      if(!StringUtil.isFilled(userId)) {
         this.activity.showToast("请先登录");
         Intent loginIntent = new Intent(this.activity, UserLogin.class);
         loginIntent.putExtra("from", "UserInfoActivity");
         // Request code 1001 lets UserPmsActivity handle the login result.
         this.activity.startActivityForResult(loginIntent, 1001);
      } else {
         Context context = view.getContext();
         Intent listIntent = new Intent(context, UserListActivity.class);
         // target 1 puts UserListActivity in select mode, where a tap returns the chosen user
         // instead of opening a profile.
         listIntent.putExtra("isChild", false);
         listIntent.putExtra("type", 1);
         listIntent.putExtra("tuid", userId);
         listIntent.putExtra("target", 1);
         // The chosen recipient comes back under request code 1004.
         this.activity.startActivityForResult(listIntent, 1004);
      }

   }
}
