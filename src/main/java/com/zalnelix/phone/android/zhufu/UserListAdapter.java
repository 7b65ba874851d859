/*
 * Adapter for the user list in UserListActivity. SimpleAdapter binds the mapped text fields, then
 * getView adds what it cannot bind. That means the avatar from ImageCache, the last share rendered
 * from HTML, and a gender icon. Each row's avatar ImageView is tagged with the user's c_uid so
 * UserListImageListener can find it later.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.views.SpanUtil;

import java.util.HashMap;
import java.util.List;

final class UserListAdapter extends SimpleAdapter {
   final UserListActivity activity;

   UserListAdapter(UserListActivity activity, Context context, List data, String[] from, int[] to) {
      super(context, data, R.layout.userinfolistitemview, from, to);
      this.activity = activity;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // The base class inflates or reuses the row and fills the from/to text bindings first.
      convertView = super.getView(position, convertView, parent);
      HashMap item = (HashMap)this.getItem(position);
      if(item != null) {
         ImageView avatarView = (ImageView)convertView.findViewById(R.id.ivPortrait);
         // Tag used by UserListImageListener's findViewWithTag to place a downloaded avatar.
         avatarView.setTag(item.get("c_uid"));
         // Reset so a recycled row never shows the previous user's avatar.
         avatarView.setImageResource(R.drawable.portrait);
         String avatarUrl = (String)item.get("c_avatar");
         if(StringUtil.hasText(avatarUrl, true)) {
            // Only already-cached bitmaps are used here; missing ones arrive later through the
            // image listener.
            Bitmap avatar = ImageCache.getInstance().getBitmap(avatarUrl, false);
            if(avatar != null) {
               avatarView.setImageBitmap(avatar);
            } else {
               avatarView.setImageResource(R.drawable.portrait);
            }
         }

         TextView lastShareView = (TextView)convertView.findViewById(R.id.tvShare);
         // last_share was decoded in UserListLoadTask and is HTML, so it is parsed before display.
         lastShareView.setText(SpanUtil.toSpannable(parent.getContext(), Html.fromHtml((String)item.get("last_share"))));
         ImageView genderView = (ImageView)convertView.findViewById(R.id.ivGender);
         // Only the string "2" selects the female icon. Any other value, including a missing key,
         // shows male.
         if("2".equals(item.get("c_gender"))) {
            genderView.setImageResource(R.drawable.icon_female);
         } else {
            genderView.setImageResource(R.drawable.icon_male);
         }
      }

      return convertView;
   }
}
