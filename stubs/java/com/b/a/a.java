// Stands in for an analytics agent under its obfuscated name; the same operations as StatsAgent.
package com.b.a;

import android.content.Context;

import com.stats.agent.StatsAgent;

public final class a {

	public static void c(Context context) {
		StatsAgent.onCreate(context);
	}

	public static void a(Context context) {
		StatsAgent.onPause(context);
	}

	public static void b(Context context) {
		StatsAgent.onResume(context);
	}
}
