/*
 * Text helpers for server and editor data: emptiness checks that also treat the literal "null" as
 * empty, HTML tag stripping and entity decoding, relative time and distance formatting, URL
 * encoding and an MD5 hex digest. Most public methods are aliases of a few core ones. nullToEmpty
 * runs first in most paths, so null input usually yields "", while formatDistance returns null for
 * null.
 */
package com.zalnelix.phone.android.image;

import android.text.Html;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {

	/**
	 * Matches decimal numeric references only; a hex form such as &#x41; is left as it is.
	 */
	private static final Pattern ENTITY = Pattern.compile("&#(\\d+);");

	private StringUtil() {
	}

	/** True for a non-empty string other than "null" (JSONObject.optString's text for a JSON null). */
	public static boolean hasText(String s, boolean trim) {
		if (s == null)
			return false;
		if (trim)
			s = s.trim();
		return s.length() > 0 && !"null".equals(s);
	}

	public static boolean hasText(String s) {
		return hasText(s, false);
	}

	public static boolean isNotEmpty(String s) {
		return hasText(s, false);
	}

	public static boolean isNotEmpty(String s, boolean trim) {
		return hasText(s, trim);
	}

	public static boolean isValid(String s, boolean trim) {
		return hasText(s, trim);
	}

	public static boolean isFilled(String s) {
		return hasText(s, false);
	}

	public static boolean hasContent(String s, boolean trim) {
		return hasText(s, trim);
	}

	public static String nullToEmpty(String s) {
		return s == null || "null".equals(s) ? "" : s;
	}

	public static String safeString(String s) {
		return nullToEmpty(s);
	}

	private static String decodeNumeric(String s) {
		Matcher m = ENTITY.matcher(s);
		StringBuffer sb = new StringBuffer();
		while (m.find())
			m.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1))))));
		return m.appendTail(sb).toString();
	}

	/** Editor HTML to the posted form: tags other than br and img removed, &#N; decoded, line breaks dropped. */
	public static String normalize(String html) {
		// The lookahead checks only the characters right after '<', so <b> goes but <brx> stays,
		// and closing tags such as </br> are removed. Entities are decoded after stripping, e.g.
		// "<p>a&#38;b</p>\n<br>" gives "a&b<br>".
		return decodeNumeric(nullToEmpty(html).replaceAll("<(?!br|img)[^>]+>", "")).replaceAll("[\r\n]", "").trim();
	}

	public static String sanitize(String html) {
		return normalize(html);
	}

	public static String clean(String text) {
		return normalize(text);
	}

	public static String decodeText(String s) {
		// Numeric references are decoded before the named ones, and &amp; last, so "&amp;lt;"
		// becomes "&lt;" rather than "<".
		return decodeNumeric(nullToEmpty(s)).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&amp;", "&");
	}

	public static String formatText(String s) {
		return decodeText(s);
	}

	public static String toPlainText(String html) {
		return Html.fromHtml(nullToEmpty(html)).toString().trim();
	}

	/** Epoch seconds become relative time; any other text is returned as it is. */
	public static String formatTime(String time) {
		try {
			// Input is in seconds, e.g. "90" becomes 90000 ms; null or non-numeric text lands in
			// the catch, and null gives "".
			return DateUtil.formatRelative(Long.parseLong(time.trim()) * 1000L);
		} catch (RuntimeException e) {
			return nullToEmpty(time);
		}
	}

	public static String formatDistance(String meters) {
		try {
			double m = Double.parseDouble(meters.trim());
			// Below 1000 the meters are truncated, e.g. 999.9 gives 999米; from 1000 up it is
			// kilometres with one decimal, e.g. 2345 gives 2.3公里. String.format uses the default
			// locale, so the decimal separator may be a comma.
			return m < 1000 ? (int) m + "米" : String.format("%.1f公里", m / 1000);
		} catch (RuntimeException e) {
			return meters;
		}
	}

	public static String urlEncode(String s) {
		return URLEncoder.encode(nullToEmpty(s), StandardCharsets.UTF_8);
	}

	public static String encode(String s) {
		return urlEncode(s);
	}

	public static String encodeParam(String s) {
		return urlEncode(s);
	}

	public static String encodeKeyword(String s) {
		return nullToEmpty(s).trim();
	}

	/** MD5 of the UTF-8 password as lower-case hex. */
	public static String encodePassword(String pwd) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(nullToEmpty(pwd).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected in practice.
			throw new IllegalStateException(e);
		}
	}

	/** Characters of the editor HTML, an emotion img tag counting as one. */
	public static int countWords(String html) {
		// Each img tag becomes one "_" before the other tags go, then entities are decoded. E.g.
		// "a<img src=x><b>c</b>&amp;" becomes "a_c&", length 4.
		return decodeText(nullToEmpty(html).replaceAll("<img[^>]*>", "_").replaceAll("<[^>]*>", "").replaceAll("[\r\n]", ""))
				.length();
	}
}
