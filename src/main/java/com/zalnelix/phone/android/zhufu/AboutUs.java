/*
 * Shows the installed version name in the about screen's version text.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.zalnelix.phone.android.image.PackageUtils;
import com.zalnelix.phone.android.image.StringUtil;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUs extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		PackageInfo pi = PackageUtils.getPackageInfo(this);
		// Stays null when PackageUtils gives no package info; the label is then built from
		// nullToEmpty of null.
		String versionName = null;
		if (pi != null)
			versionName = pi.versionName;
		((TextView) findViewById(R.id.aboutus_version)).setText("版本 " + StringUtil.nullToEmpty(versionName));
	}
}
