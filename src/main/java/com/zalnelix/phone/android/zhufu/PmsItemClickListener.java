/*
 * Opens PmConversation for the private message the user tapped in UserPmsActivity. The message is
 * passed under the "fromUserPm" extra.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

final class PmsItemClickListener implements AdapterView.OnItemClickListener {
   final UserPmsActivity activity;

   PmsItemClickListener(UserPmsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The message is read from pmAdapter at the tapped position, so header rows would shift this
      // index.
      PrivateMessage message = (PrivateMessage)this.activity.pmAdapter.getItem(position);
      Intent intent = new Intent(this.activity, PmConversation.class);
      // The PrivateMessage object goes into the Intent whole, as putExtra requires a Serializable
      // or Parcelable type.
      intent.putExtra("fromUserPm", message);
      this.activity.startActivity(intent);
   }
}
