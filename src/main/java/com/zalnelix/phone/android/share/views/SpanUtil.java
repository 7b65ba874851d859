/*
 * Each format call wraps the text in a fresh builder and spans it in a fixed order: emotion
 * pictures, then @names, then #topics#, then web addresses. All six public entry points return
 * format's result unchanged.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;

import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.zhufu.ImageGetter;
import com.zalnelix.phone.android.zhufu.UserInfoActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns share text into display text: emotion img tags show the emotion pictures, @name opens that
 * user, #topic# searches the shares on that topic and web addresses open in the browser.
 */
public final class SpanUtil {
	private static final Pattern MENTION = Pattern.compile("@([^\\s@#:：,，]+)");
	/**
	 * The first character after # may not be # or whitespace, so "##" and "# x#" do not match,
	 * while "#sun day#" yields "sun day".
	 */
	private static final Pattern TOPIC = Pattern.compile("#([^#\\s][^#]*)#");

	public static CharSequence format(Context ctx, CharSequence text) {
		if (text == null)
			return "";
		SpannableStringBuilder sb = new SpannableStringBuilder(text);
		ImageGetter emotions = new ImageGetter(ctx);
		// Only ImageSpans already on the text are swapped. A source the ImageGetter has no picture
		// for keeps its original span.
		for (ImageSpan span : sb.getSpans(0, sb.length(), ImageSpan.class)) {
			Drawable drawable = emotions.getDrawable(span.getSource());
			if (drawable != null) {
				// Read the span's position before removing it, because a removed span no longer
				// has a start or end.
				int start = sb.getSpanStart(span), end = sb.getSpanEnd(span);
				sb.removeSpan(span);
				sb.setSpan(new ImageSpan(drawable, span.getSource()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		Matcher m = MENTION.matcher(sb);
		// The matchers read the builder itself. setSpan leaves the characters unchanged, so match
		// positions stay valid while spans are added.
		while (m.find())
			sb.setSpan(new Link(new Intent(ctx, UserInfoActivity.class).putExtra("username", m.group(1))),
					m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		m = TOPIC.matcher(sb);
		while (m.find())
			sb.setSpan(new Link(new Intent(ctx, ZalnelixShare.class).putExtra("type", 0).putExtra("isChild", false)
					.putExtra("keyword", m.group(1))), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		Linkify.addLinks(sb, Patterns.WEB_URL, "http://");
		return sb;
	}

	public static CharSequence linkify(Context ctx, CharSequence text) {
		return format(ctx, text);
	}

	public static CharSequence applySpans(Context ctx, CharSequence text) {
		return format(ctx, text);
	}

	public static CharSequence replaceEmotions(Context ctx, CharSequence text) {
		return format(ctx, text);
	}

	public static CharSequence toSpannable(Context ctx, CharSequence text) {
		return format(ctx, text);
	}

	public static CharSequence toSpanned(Context ctx, CharSequence text) {
		return format(ctx, text);
	}

	public static CharSequence toDisplayText(Context ctx, CharSequence text) {
		return format(ctx, text);
	}

	/**
	 * Starts the Intent built in format from the context of the view that was clicked.
	 */
	private static final class Link extends ClickableSpan {
		private final Intent intent;

		Link(Intent intent) {
			this.intent = intent;
		}

		@Override
		public void onClick(View widget) {
			widget.getContext().startActivity(intent);
		}
	}
}
