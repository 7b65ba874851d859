/*
 * Binds share items into list rows showing author, time, source, comment and forward counts, a
 * thumbnail and the HTML message. Thumbnails come only from the image cache. A thumbnail whose
 * longer side is not 200 pixels is scaled to 200, and the scaled copy goes back into the memory
 * cache so each image is scaled once.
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

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.ShareItem;
import com.zalnelix.phone.android.share.views.SpanUtil;

import java.util.List;
import java.util.Random;

/**
 * 分享内容 列表 adapter
 * 
 */
final class ShareGridAdapter extends ArrayAdapter {

	public ShareGridAdapter(Context context, List objects) {
		super(context, 0, objects);
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.share_list_item2, null);
		}
		final ShareItem curitem = (ShareItem) getItem(position);
		ImageView img = (ImageView)convertView.findViewById(R.id.image);
		TextView txt = (TextView)convertView.findViewById(R.id.text);
		TextView username = (TextView)convertView.findViewById(R.id.username);
		TextView date0 = (TextView)convertView.findViewById(R.id.date0);
		
		TextView date = (TextView)convertView.findViewById(R.id.date);
		TextView time = (TextView)convertView.findViewById(R.id.time);
		TextView percent = (TextView)convertView.findViewById(R.id.percent);
		
		// The views named time and date show the comment count and the forward count.
		time.setText(curitem.commentCount+"");
		date.setText(curitem.forwardCount+"");
		percent.setText("来自:" + curitem.getSource());
		
		date0.setText(curitem.timeText);
		username.setText(SpanUtil.format(getContext(), "@" + curitem.getDisplayName()));
		img.setTag(curitem.id);
		String showMsg = "none";
		// imageUrl decides whether an image is shown, but the bitmap is looked up by thumbUrl.
		if (StringUtil.hasText(curitem.imageUrl, true)) {
			img.setVisibility(View.VISIBLE);
			Bitmap b = ImageCache.getInstance().getBitmap(curitem.thumbUrl, false);
			if (b != null) {
				// Example: a 400x240 thumbnail has longer side 400, so it is scaled. Only if
				// scaleTo200 returns a new bitmap is the original recycled and the copy cached
				// under the string of thumbUrl's hashCode. A bitmap already 200 long is used as
				// is.
				if(Math.max(b.getWidth(), b.getHeight())!=200){
					Bitmap tmp = BitmapUtil.scaleTo200(b);
					if(tmp!=b){
						b.recycle();
						b = tmp;
						ImageCache.getInstance().getMemoryCache().put(curitem.thumbUrl.hashCode()+"", b);
					}
				}
				img.setImageBitmap(b);
				img.setLayoutParams(new LinearLayout.LayoutParams(200, 120));
			} else {
				// Until the thumbnail is cached, a 100x100 loading placeholder is shown.
				img.setImageResource(R.drawable.loading_small);
				img.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
			}
			// With an image the summary is preferred and capped at 2 lines; without one the full
			// content gets up to 6 lines.
			showMsg = StringUtil.hasText(curitem.summary, true) ? curitem.summary : curitem.content.trim();
			txt.setMaxLines(2);
		}else{
			img.setImageResource(R.drawable.loading_small);
			img.setVisibility(View.GONE);
			showMsg = curitem.content.trim();
			txt.setMaxLines(6);
		}
		txt.setText(SpanUtil.format(parent.getContext(), Html.fromHtml(showMsg)));
		Random ra = new Random(System.currentTimeMillis());
        txt.setTextColor((int)(1.6711425E07 * ra.nextDouble()) - 16776961);
		return convertView;
	}

}
