package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.PackageUtils;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.pull.service.zhufu.ServiceManager;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.zhufu.booter.ManlezhufuService;

/**
 * 欢迎界面
 * 
 */
public class WelcomeActivity extends BaseActivity {
	
	@Override
	public final View createContentView() {
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "welcome"), null);
	}
	
	/**
	 * Read from the "switchUser" intent extra; it is false when the extra is missing.
	 */
	boolean switchUser = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		switchUser = getIntent().getBooleanExtra("switchUser", false);
		
		ImageCache.getInstance().clear();
		startService(new Intent(this, ManlezhufuService.class));
		ServiceManager serviceManager = new ServiceManager(this);
		serviceManager.setNotificationIcon(R.drawable.ic_launcher);
		serviceManager.startService();
		
		// titleBar comes from BaseActivity and can be null, so it is checked before use.
		if (titleBar != null)
			titleBar.setVisibility(View.GONE);
		
		PackageInfo pi = PackageUtils.getPackageInfo(this);
		String versionName = null;
		if (pi != null)
			versionName = pi.versionName;
		versionName = StringUtil.nullToEmpty(versionName);
		((TextView) findViewById(R.id.txtVersion)).setText(versionName + "\n© 2011－2012 App.example, All Rights Reserved.");
		new WelcomeLoginTask(this).execute();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key, so this screen cannot be left with it.
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
	
}
