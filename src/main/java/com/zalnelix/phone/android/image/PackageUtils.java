package com.zalnelix.phone.android.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {

	private PackageUtils() {
	}

	/** This app's PackageInfo, or null when the package manager does not know it. */
	public static PackageInfo getPackageInfo(Context ctx) {
		try {
			// Flags 0 fetch only basic info; signatures, permissions and similar are not filled
			// in.
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
