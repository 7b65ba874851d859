/*
 * Handles taps in UserListActivity. A row with no item opens a fresh list for the same target.
 * With target 0 a tap opens that user's profile. Any other target returns the user as the activity
 * result and stores the choice in preferences before finishing.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.image.PrefUtil;

import java.util.HashMap;

final class UserListItemClickListener implements AdapterView.OnItemClickListener {
   final UserListActivity activity;

   UserListItemClickListener(UserListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      HashMap item = (HashMap)parent.getItemAtPosition(position);
      // A null item opens another list with type 0 and the same target uid and target. It is
      // started under request code 1003.
      if(item == null) {
         Intent listIntent = new Intent(this.activity, UserListActivity.class);
         listIntent.putExtra("isChild", false);
         listIntent.putExtra("type", 0);
         listIntent.putExtra("tuid", this.activity.targetUid);
         listIntent.putExtra("target", this.activity.target);
         this.activity.startActivityForResult(listIntent, 1003);
      } else if(this.activity.target == 0) {
         Intent infoIntent = new Intent(this.activity, UserInfoActivity.class);
         infoIntent.putExtra("uid", (String)item.get("c_uid"));
         infoIntent.putExtra("username", (String)item.get("username"));
         this.activity.startActivity(infoIntent);
      } else {
         Intent resultIntent = new Intent();
         resultIntent.putExtra("uid", (String)item.get("c_uid"));
         resultIntent.putExtra("username", (String)item.get("username"));
         resultIntent.putExtra("avatar", (String)item.get("c_avatar"));
         // target is echoed back so the caller can tell which selection this answers.
         resultIntent.putExtra("target", this.activity.target);
         this.activity.setResult(Activity.RESULT_OK, resultIntent);
         // The choice is also saved as one query-style string, uid=…&username=…&avatar=…. Values
         // are not encoded.
         PrefUtil.putValue(this.activity, "select_user", "uid=" + resultIntent.getStringExtra("uid") + "&username=" + resultIntent.getStringExtra("username") + "&avatar=" + resultIntent.getStringExtra("avatar"));
         this.activity.finish();
      }

   }
}
