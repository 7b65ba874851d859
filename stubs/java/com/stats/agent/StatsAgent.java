// Stands in for an analytics agent: counts screens, sessions and foreground time in local preferences; no server.
package com.stats.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

public final class StatsAgent {

	/** A resume within this time of the last pause continues the session. */
	private static final long SESSION_GAP_MS = 30000;
	private static long resumedAt;
	private static long pausedAt;

	public static void onCreate(Context context) {
		add(context, "screens", 1);
	}

	public static void onResume(Context context) {
		resumedAt = SystemClock.elapsedRealtime();
		if (pausedAt == 0 || resumedAt - pausedAt > SESSION_GAP_MS) {
			add(context, "sessions", 1);
		}
	}

	public static void onPause(Context context) {
		pausedAt = SystemClock.elapsedRealtime();
		add(context, "foreground_ms", pausedAt - resumedAt);
	}

	private static void add(Context context, String key, long amount) {
		SharedPreferences prefs = context.getSharedPreferences("stats_agent", Context.MODE_PRIVATE);
		prefs.edit().putLong(key, prefs.getLong(key, 0) + amount).commit();
	}
}
