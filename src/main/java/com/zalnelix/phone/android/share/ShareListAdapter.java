/*
 * Builds each row of the shares list from a ShareItem, reusing recycled row views. Each row first
 * gets placeholder images and tags of the form id_avatar and id_image. ShareListLoadTask queues
 * downloads under the same keys, and ImageViewCallback later finds the row by tag and fills in the
 * bitmap. A bitmap is shown at once when loadBitmap already returns one.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.ShareItem;
import com.zalnelix.phone.android.share.views.SpanUtil;

final class ShareListAdapter extends ArrayAdapter {
    final ZalnelixShares shares;

    ShareListAdapter(final ZalnelixShares shares, final Context context,
        final List list) {
        super(context, 0, list);
        this.shares = shares;
    }

    @Override
    public final View getView(final int position, View convertView,
        final ViewGroup parent) {
        View v2;

        if (convertView == null) {
            v2 = LayoutInflater.from(super.getContext())
                               .inflate(R.layout.shares_item2, null);
        } else {
            v2 = convertView;
        }

        final ImageView imageAvatar = (ImageView)v2.findViewById(R.id.shares_item_image);
        final TextView textTitle = (TextView)v2.findViewById(R.id.shares_item_title);
        final TextView textUser = (TextView)v2.findViewById(R.id.shares_item_username);
        final ImageView imageTag = (ImageView)v2.findViewById(R.id.item_list_image_tag);
        final TextView textContent = (TextView)v2.findViewById(R.id.shares_item_content);
        final TextView textComments = (TextView)v2.findViewById(R.id.shares_item_comments);
        final TextView textLikes = (TextView)v2.findViewById(R.id.shares_item_likes);
        final ImageView imagePicture = (ImageView)v2.findViewById(R.id.shares_item_picture);
        final TextView textSource = (TextView)v2.findViewById(R.id.shares_item_source);
        final LinearLayout layQuote = (LinearLayout)v2.findViewById(R.id.shares_item_quote);
        final TextView textQuote = (TextView)v2.findViewById(R.id.shares_item_quote_text);
        final TextView textQuoteTime = (TextView)v2.findViewById(R.id.shares_item_quote_time);
        final ShareItem share = (ShareItem)getItem(position);

        // These tags must match the keys used for the download requests, or finished images cannot
        // find their row.
        imageAvatar.setTag(new StringBuilder().append(share.id).append("_avatar")
                                     .toString());
        imagePicture.setTag(new StringBuilder().append(share.id).append("_image")
                                               .toString());
        // Placeholders are set before any bitmap, so a recycled view does not keep the previous
        // item's images.
        imageAvatar.setImageResource(R.drawable.ic_contact_picture);
        imagePicture.setImageResource(R.drawable.picture_frame);

        textTitle.setText(share.getTitle());
        textUser.setText(share.name);

        final String contentFormatted = share.content;
        // Content arrives as HTML and becomes styled text before SpanUtil formats it.
        final CharSequence content = Html.fromHtml(contentFormatted);

        textContent.setText(SpanUtil.format(parent.getContext(), content));

        textComments.setText(new StringBuilder().append(share.commentCount)
                                                .toString());
        textLikes.setText(new StringBuilder().append(share.likeCount)
                                             .toString());
        textSource.setText("来自:" + share.getSource()); //$NON-NLS-1$

        // hasQuote is a string, and any non-blank value shows the quote block.
        if (StringUtil.hasText(share.hasQuote, true)) {
            layQuote.setVisibility(View.VISIBLE);
            textQuote.setText(share.quote);

            // The quote time text is written only for list type 9.
            if (shares.type == 9) {
                textQuoteTime.setText(StringUtil.formatTime(share.time));
            }
        } else {
            layQuote.setVisibility(View.GONE);
        }

        // Rows without a picture hide both the picture and its tag icon.
        if (StringUtil.hasText(share.picture, true)) {
            imageTag.setVisibility(View.VISIBLE);
            imagePicture.setVisibility(View.VISIBLE);

            // 加载有关图片
            final Bitmap pic = ImageCache.getInstance().loadBitmap(share.pictureUrl,
                    false);

            if (pic != null) {
                imagePicture.setImageBitmap(pic);
            }
        } else {
            imageTag.setVisibility(android.view.View.GONE);
            imagePicture.setVisibility(android.view.View.GONE);
        }

        // Without an avatar URL, the contact placeholder set above stays.
        if (StringUtil.hasText(share.avatarUrl, true)) {
            // 加载头像
            final Bitmap ava = ImageCache.getInstance().loadBitmap(share.avatarUrl,
                    false);

            if (ava != null) {
                imageAvatar.setImageBitmap(ava);
            }
        }

        return v2;
    }
}
