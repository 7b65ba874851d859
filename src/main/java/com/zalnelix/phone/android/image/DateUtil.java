/*
 * Formats epoch milliseconds with SimpleDateFormat in the default locale and time zone; every
 * helper ends up in format(pattern, millis).
 */
package com.zalnelix.phone.android.image;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

	private DateUtil() {
	}

	public static String format(String pattern, long millis) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	public static String format(long millis) {
		return format("yyyy-MM-dd HH:mm", millis);
	}

	public static String formatNow(String pattern) {
		return format(pattern, System.currentTimeMillis());
	}

	public static String now(String pattern) {
		return formatNow(pattern);
	}

	/** 刚刚, N分钟前, N小时前, N天前 within 30 days, else the date. */
	public static String formatRelative(long millis) {
		// Whole minutes, truncated; a time in the future gives a negative count and so "刚刚". E.g.
		// 150 minutes gives 150 / 60 = 2小时前.
		long minutes = (System.currentTimeMillis() - millis) / 60000;
		if (minutes < 1)
			return "刚刚";
		if (minutes < 60)
			return minutes + "分钟前";
		if (minutes < 24 * 60)
			return minutes / 60 + "小时前";
		if (minutes < 30 * 24 * 60)
			return minutes / (24 * 60) + "天前";
		// From 30 days on, the result is the absolute yyyy-MM-dd HH:mm form.
		return format(millis);
	}

	public static String formatTime(long millis) {
		return format("MM-dd HH:mm", millis);
	}
}
