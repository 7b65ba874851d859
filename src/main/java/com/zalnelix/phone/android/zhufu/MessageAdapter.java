/*
 * Binds each private message to a chat bubble row, choosing an incoming or outgoing layout by
 * comparing the sender id with the logged-in user id read from preferences. Avatars come from
 * bitmaps that the history task caches on the conversation; incoming rows also get a portrait
 * click that opens the sender's profile. Long-pressing any bubble copies its text.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.views.SpanUtil;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

import java.util.List;

final class MessageAdapter extends ArrayAdapter<PrivateMessage> {

	final PmConversation conversation;

	MessageAdapter(PmConversation pmConversation, Context context, List<PrivateMessage> values) {
		super(context, 0, values);
		conversation = pmConversation;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		PrivateMessage message = getItem(position);
		String uid = PrefUtil.getString(conversation, "login_userid", "");
		boolean fromOthers = !message.msgFromId.equals(uid);

		// The tag holds the Boolean direction the view was inflated for, so a recycled view is
		// reused only when its direction matches; a mismatch inflates a fresh layout.
		if (convertView != null && String.valueOf((Boolean) convertView.getTag()).equals(String.valueOf(fromOthers))) {
		} else {

			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			int layoutResId = ResourceUtils.getIdentifier(parent.getContext(), "layout",
					fromOthers ? "message_item_txt_from" : "message_item_txt_to");
			convertView = inflater.inflate(layoutResId, null);

			convertView.setTag(fromOthers);
		}

		ImageView portraitView = (ImageView) ResourceUtils.findView(convertView, "portrait_iv");

		// 设置头像
		if (fromOthers && conversation.peerAvatarBitmap != null) {
			portraitView.setImageBitmap(conversation.peerAvatarBitmap);
		}
		if (!fromOthers && conversation.avatarBitmap != null) {
			portraitView.setImageBitmap(conversation.avatarBitmap);
		}

		// 跳转用户信息
		if (fromOthers) {
			portraitView.setOnClickListener(new PortraitClickListener(this, message));
		}

		TextView timeView = (TextView) ResourceUtils.findView(convertView, "chat_time_tv");
		// 设置内容
		TextView textView = (TextView) ResourceUtils.findView(convertView, "message_content");
		LinearLayout sendBack = (LinearLayout) ResourceUtils.findView(convertView, "chatting_sending_back");
		sendBack.setClickable(true);
		sendBack.setFocusable(true);
		sendBack.setFocusableInTouchMode(true);
		// Fresh listeners are attached on every bind, so a recycled row always acts on the message
		// it now shows.
		sendBack.setOnLongClickListener(new MessageLongClickListener(this, message));
		sendBack.setOnClickListener(new NoOpClickListener(this));

		ImageView statusView = (ImageView) ResourceUtils.findView(convertView, "message_status_to");

		timeView.setText(message.time);

		// The message body is parsed as HTML, and SpanUtil.toDisplayText turns the result into the
		// text that is shown.
		textView.setText(SpanUtil.toDisplayText(parent.getContext(), Html.fromHtml(message.message)));
		if (fromOthers) {
			// The status icon is hidden for incoming rows only.
			statusView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
