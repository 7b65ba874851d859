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
      super(context, data, 2130903099, from, to);
      this.activity = activity;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      convertView = super.getView(position, convertView, parent);
      HashMap item = (HashMap)this.getItem(position);
      if(item != null) {
         ImageView avatarView = (ImageView)convertView.findViewById(2131361851);
         avatarView.setTag(item.get("c_uid"));
         avatarView.setImageResource(2130837729);
         String avatarUrl = (String)item.get("c_avatar");
         if(StringUtil.hasText(avatarUrl, true)) {
            Bitmap avatar = ImageCache.getInstance().getBitmap(avatarUrl, false);
            if(avatar != null) {
               avatarView.setImageBitmap(avatar);
            } else {
               avatarView.setImageResource(2130837729);
            }
         }

         TextView lastShareView = (TextView)convertView.findViewById(2131362112);
         lastShareView.setText(SpanUtil.toSpannable(parent.getContext(), Html.fromHtml((String)item.get("last_share"))));
         ImageView genderView = (ImageView)convertView.findViewById(2131362108);
         if("2".equals(item.get("c_gender"))) {
            genderView.setImageResource(2130837675);
         } else {
            genderView.setImageResource(2130837680);
         }
      }

      return convertView;
   }
}
