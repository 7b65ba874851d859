/*
 * Wraps the default SharedPreferences of the given context: string reads that fall back to the
 * default on a type mismatch, plain boolean reads, and writes picked by the value's runtime type,
 * each committed at once.
 */
package com.zalnelix.phone.android.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads and writes the default SharedPreferences. */
public final class PrefUtil {

	private PrefUtil() {
	}

	/**
	 * Looked up again on every call; no instance is kept.
	 */
	private static SharedPreferences prefs(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	/** A value stored under another type (login_user_avatar is a boolean) gives def. */
	public static String getString(Context ctx, String key, String def) {
		try {
			return prefs(ctx).getString(key, def);
		} catch (ClassCastException e) {
			return def;
		}
	}

	public static String getPref(Context ctx, String key, String def) {
		return getString(ctx, key, def);
	}

	public static String get(Context ctx, String key, String def) {
		return getString(ctx, key, def);
	}

	public static boolean getBoolean(Context ctx, String key, boolean def) {
		// Unlike getString, a value stored under another type throws ClassCastException here.
		return prefs(ctx).getBoolean(key, def);
	}

	/** Stores by runtime type: String, Boolean, Integer, Long, Float; null removes the key. */
	public static void put(Context ctx, String key, Object value) {
		SharedPreferences.Editor e = prefs(ctx).edit();
		// Any other type, for example a Double, is stored as its toString text, so it reads back
		// only through getString.
		if (value == null)
			e.remove(key);
		else if (value instanceof Boolean)
			e.putBoolean(key, (Boolean) value);
		else if (value instanceof Integer)
			e.putInt(key, (Integer) value);
		else if (value instanceof Long)
			e.putLong(key, (Long) value);
		else if (value instanceof Float)
			e.putFloat(key, (Float) value);
		else
			e.putString(key, value.toString());
		// commit writes before returning, so the calling thread waits for the disk.
		e.commit();
	}

	public static void putValue(Context ctx, String key, Object value) {
		put(ctx, key, value);
	}

	public static void setBoolean(Context ctx, String key, boolean value) {
		// Autoboxing makes the value a Boolean, which routes it to putBoolean.
		put(ctx, key, value);
	}
}
