/*
 * Adapter for nearby-user rows built on the userinfolistitemview layout. SimpleAdapter first binds
 * the from/to fields, then getView adds the avatar, the last share text, the gender icon and, for
 * list type 9, the distance and last locate time. Each avatar view is tagged with the row's c_uid
 * so a loader can find it by tag once a bitmap arrives.
 */
package com.zalnelix.phone.android.share;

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
import java.util.Map;

final class UserListAdapter extends SimpleAdapter {
    final ZalnelixUsers users;

    UserListAdapter(ZalnelixUsers u, Context context, List<? extends Map<String, ?>> data, String[] from, int[] to) {
        super(context, data, R.layout.userinfolistitemview, from, to);
        users = u;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        @SuppressWarnings("unchecked")
        HashMap<String, String> item = (HashMap<String, String>) getItem(position);
        if (item != null) {
            ImageView avatarImage = (ImageView) view.findViewById(R.id.city_user_profile_img);
            // Reset to the placeholder first because row views are reused; otherwise a recycled
            // view would keep the previous user's avatar.
            avatarImage.setImageResource(R.drawable.portrait);

            avatarImage.setTag(item.get("c_uid"));
            String avatar = item.get("c_avatar");
            if (StringUtil.hasContent(avatar, true)) {
                // A cache miss leaves the placeholder portrait; a row without avatar text skips
                // the lookup.
                Bitmap bmp = ImageCache.getInstance().getCachedBitmap(avatar, false);
                if (bmp != null) {
                    avatarImage.setImageBitmap(bmp);
                } else {
                    avatarImage.setImageResource(R.drawable.portrait);
                }
            }

            TextView lastShareTextView = (TextView) view.findViewById(R.id.city_user_last_share);
            // last_share is parsed as HTML and emotion codes are turned into images before
            // display.
            lastShareTextView.setText(SpanUtil.replaceEmotions(parent.getContext(), Html.fromHtml(item.get("last_share"))));
            ImageView genderImageView = (ImageView) view.findViewById(R.id.city_user_gender);
            // Gender "2" shows the female icon; any other value, including a missing one, shows
            // the male icon.
            if ("2".equals(item.get("c_gender"))) {
                genderImageView.setImageResource(R.drawable.icon_female);
            } else {
                genderImageView.setImageResource(R.drawable.icon_male);
            }

            // This branch only makes the distance and time views visible; it never hides them.
            if (users.type == 9) {
                TextView distanceTextView = (TextView) view.findViewById(R.id.city_user_distance);
                TextView timeTextView = (TextView) view.findViewById(R.id.city_user_time);
                distanceTextView.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                String distance = item.get("distance");
                // A missing distance leaves the view's existing text unchanged.
                if (distance != null) {
                    distance = StringUtil.formatDistance(distance);
                    distanceTextView.setText(distance);
                }
                timeTextView.setText(item.get("last_locate_dateline"));
            }
        }
        return view;
    }
}
