/*
 * ArrayAdapter that builds the private-message rows in UserPmsActivity. Each row gets an avatar,
 * author name, formatted time and message body. It reads messages from the activity's pmList. The
 * avatar is taken from ImageCache when already present and normalised to a longest side of 200 px.
 * Otherwise the default portrait stays until UserPmsImageListener finds the row by its tag.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.views.SpanUtil;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

import java.util.List;

final class PmsAdapter extends ArrayAdapter {
   final UserPmsActivity activity;

   PmsAdapter(UserPmsActivity activity, Context context, List messages) {
      // Resource id 0 is passed because getView inflates "mypmsitem" itself and never uses the
      // ArrayAdapter default layout.
      super(context, 0, messages);
      this.activity = activity;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView = convertView;
      if(convertView == null) {
         itemView = LayoutInflater.from(parent.getContext()).inflate(ResourceUtils.getId(parent.getContext(), "layout", "mypmsitem"), null);
      }

      // Rows are indexed into activity.pmList, not this adapter's own list, so the two must stay
      // in the same order and size.
      PrivateMessage message = (PrivateMessage)this.activity.pmList.get(position);
      ImageView portraitView = (ImageView)ResourceUtils.findView(itemView, "portrait_iv");
      // The sender id tag lets UserPmsImageListener find this ImageView once the avatar download
      // finishes.
      portraitView.setTag(message.msgFromId);
      // The default portrait is set first, because a recycled view may still show another sender's
      // avatar.
      portraitView.setImageResource(ResourceUtils.getId(parent.getContext(), "drawable", "portrait"));
      if(StringUtil.hasText(message.avatar, true)) {
         Bitmap avatar = ImageCache.getInstance().getBitmap(message.avatar, false);
         Bitmap shown;
         if(avatar != null) {
            pick: {
               // Example: a 400x300 bitmap has max side 400 ≠ 200 and is scaled. A 200x150 one has
               // max 200 and is shown unchanged.
               if(Math.max(avatar.getWidth(), avatar.getHeight()) != 200) {
                  shown = BitmapUtil.scaleTo200(avatar);
                  if(shown != null) {
                     // The source is recycled only when scaling produced a separate bitmap, so the
                     // bitmap being shown is never freed.
                     if(avatar != shown) {
                        avatar.recycle();
                     }

                     // The scaled copy is cached under the URL's hashCode string, so later lookups
                     // get the 200 px version.
                     ImageCache.getInstance().getMemoryCache().put("" + message.avatar.hashCode(), shown);
                     break pick;
                  }
               }

               // Reached when the size already fits or scaling returned null; the cached bitmap is
               // shown as is.
               shown = avatar;
            }

            portraitView.setImageBitmap(shown);
         }
      }

      TextView authorView = (TextView)ResourceUtils.findView(itemView, "message_author");
      TextView timeView = (TextView)ResourceUtils.findView(itemView, "message_time");
      TextView contentView = (TextView)ResourceUtils.findView(itemView, "message_content");
      authorView.setText(message.getDisplayName());
      // dateline is in seconds and formatTime takes milliseconds; e.g. 1000 becomes 1000000.
      timeView.setText(DateUtil.formatTime(message.dateline * 1000L));
      // The body is HTML: it is parsed, then passed through SpanUtil to build the spannable shown.
      contentView.setText(SpanUtil.toSpannable(parent.getContext(), Html.fromHtml(message.message)));
      return itemView;
   }
}
