/*
 * Resolves views, strings and colors by name at run time; every lookup goes through getIdentifier
 * with the app's own package name, and the many aliases only forward.
 */
package com.zalnelix.phone.android.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Looks up the app's resources by name; 0 (or "") when a name is unknown. */
public final class ResourceUtils {

	private ResourceUtils() {
	}

	public static int getIdentifier(Context ctx, String type, String name) {
		// Callers pass type before name; the order is swapped for Resources.getIdentifier.
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}

	public static int getResId(Context ctx, String type, String name) {
		return getIdentifier(ctx, type, name);
	}

	public static int getId(Context ctx, String type, String name) {
		return getIdentifier(ctx, type, name);
	}

	public static View findView(Activity activity, String idName) {
		return activity.findViewById(getIdentifier(activity, "id", idName));
	}

	public static View findViewByName(Activity activity, String idName) {
		return findView(activity, idName);
	}

	public static View findView(View view, String idName) {
		return view.findViewById(getIdentifier(view.getContext(), "id", idName));
	}

	public static String getString(Context ctx, String name) {
		int id = getIdentifier(ctx, "string", name);
		// Id 0 means no such resource, so "" is returned instead of calling getString with an
		// invalid id.
		return id == 0 ? "" : ctx.getString(id);
	}

	public static String getResString(Context ctx, String name) {
		return getString(ctx, name);
	}

	public static String getStringByName(Context ctx, String name) {
		return getString(ctx, name);
	}

	public static CharSequence getTextByName(Context ctx, String name) {
		// Returns the plain String from getString, so any styling in the resource is lost.
		return getString(ctx, name);
	}

	public static int getColor(Context ctx, String name) {
		int id = getIdentifier(ctx, "color", name);
		// Resources.getColor(int) takes no theme; an unknown name gives 0, which is also fully
		// transparent black, so it cannot be told from a real zero color.
		return id == 0 ? 0 : ctx.getResources().getColor(id);
	}
}
