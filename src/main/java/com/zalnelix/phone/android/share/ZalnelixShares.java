/*
 * Lists shares of a type from the Intent in a ListView whose footer also shows loading.
 * startRefresh and finishRefresh switch that footer and the base overlay, and the footer's
 * progress visibility blocks overlapping refreshes. For type 9 the screen is titled as nearby
 * shares and location updates start on every provider the location proxy reports, with a 60-second
 * timeout task posted on locationHandler. stopLocating removes both and runs in onDestroy. The
 * listener, handler and callback objects receive this activity and use its package-private fields.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZalnelixShares extends BaseActivity {

	int type = 0;
	int shareCount = 0;
	boolean loaded = false;

	ShareListLoadTask loader = null;
	boolean hasMore = false;
	TextView headerText = null;
	private ImageButton refreshButton = null;
	TextView hintView = null;
	ListView listView = null;
	private LinearLayout footerView = null;
	private ProgressBar footerProgress = null;
	private TextView footerText = null;

	ArrayAdapter adapter = null;
	ArrayList items = null;
	/**
	 * Created in onCreate. startLocating also creates it if it is still null.
	 */
	private com.sydedex.mapapi.LocationManagerProxy locationManager = null;
	Location lastLocation = null;
	Address lastAddress = null;

	Handler locationHandler = new ShareHandler(ZalnelixShares.this);

	private Runnable locationTimeoutTask = null;
	private LocationListener locationListener = new LocationUpdateListener(ZalnelixShares.this);

	ExecutorService executor = null;
	ImageLoadListener callback = new ImageViewCallback(ZalnelixShares.this);

	static void markLoaded(ZalnelixShares shares) {
		shares.loaded = true;
	}

	@Override
	public final View createContentView() {
		return this.getLayoutInflater().inflate(R.layout.activity_manleshares, null);
	}

	private void startLocating() {
		if (locationManager == null) {
			locationManager = new com.sydedex.mapapi.LocationManagerProxy(ZalnelixShares.this,getString(R.string.config_sydedex_apikey));
		}

		// The raw List is cast to List<String> for the loop, so each provider name is passed as a
		// String.
		List providers = locationManager.getProviders();
		Log.i("act.base", "providers=" + providers);
		for (String provider : (List<String>) providers) {
			// Asks for updates at most every 3000 ms and 10 m, all delivered to the one
			// locationListener.
			locationManager.requestLocationUpdates(provider, // provider
					3000L, // minTime
					10.0F, // minDistance
					locationListener); // listener
			Log.i("act.base", "LocationProvider=" + provider + " added. lastKnownLocation=" + locationManager.getLastKnownLocation(provider));
		}

		// Built once and reused, so stopLocating can remove the same instance that was posted.
		if (locationTimeoutTask == null) {
			locationTimeoutTask = new LocationTimeoutRunnable(ZalnelixShares.this);
		}

		// 60 * 1000 is 60000 ms. Each call posts the timeout again without removing an earlier
		// one.
		locationHandler.postDelayed(locationTimeoutTask, 60 * 1000);
	}

	final void stopLocating() {
		if (locationManager != null) {
			// The field listener is passed here, so this removal matches the registrations made in
			// startLocating.
			locationManager.removeUpdates(locationListener);
		}

		if (locationTimeoutTask != null) {
			locationHandler.removeCallbacks(locationTimeoutTask);
		}
	}

	/**
	 * Returns false while the footer progress is visible, so a refresh already running blocks a
	 * second one.
	 */
	public final boolean startRefresh(boolean overlayVisible) {
		boolean result = false;

		// 开始刷新
		if (!(footerProgress.getVisibility() == View.VISIBLE)) {
			// true shows a loading overlay that stays until hidden. false clears any overlay that
			// is showing.
			if (overlayVisible) {
				showLoading(ResourceUtils.getString(ZalnelixShares.this, "share_tip_data_refreshing"));
			} else {
				hideOverlay();
			}

			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(ZalnelixShares.this.getString(R.string.share_msg_loading));
			result = true;
		}

		return result;
	}

	public final void finishRefresh() {
		// hideOverlay also clears the base activity's loading flag.
		hideOverlay();

		footerProgress.setVisibility(View.GONE);
		footerText.setText(ZalnelixShares.this.getString(R.string.share_no_more_data));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		type = intent.getIntExtra("type", 0);

		// 设置线程池
		executor = Executors.newFixedThreadPool(5);

		setLeftButton(R.drawable.share_return_button, null);

		headerText = (TextView) findViewById(R.id.activity_manleshares_textview_headtip);
		refreshButton = (ImageButton) findViewById(R.id.activity_manleshares_imagebutton_refresh);
		hintView = (TextView) findViewById(R.id.activity_manleshares_textview_hint);
		if (type == 9) {
			hintView.setVisibility(TextView.VISIBLE);
		}

		listView = (ListView) findViewById(R.id.activity_manleshares_listview);
		locationManager = new com.sydedex.mapapi.LocationManagerProxy(ZalnelixShares.this,getString(R.string.config_sydedex_apikey));

		items = new ArrayList();
		adapter = new ShareListAdapter(ZalnelixShares.this, ZalnelixShares.this, items);

		footerView = (LinearLayout) getLayoutInflater().inflate(R.layout.bottom_list_progress, null);
		footerView.setBackgroundResource(R.drawable.share_bottom_list_progress_background);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.bottom_list_progress_progressbar);
		footerText = (TextView) footerView.findViewById(R.id.bottom_list_progress_textview);
		// Puts the footer in its idle state, with progress gone, before it is shown, so the first
		// startRefresh passes its check.
		finishRefresh();
		// The footer is added before setAdapter, which ListView required on older Android
		// versions.
		listView.addFooterView(footerView, null, true);

		listView.setAdapter(adapter);
		// A zero cache colour hint is transparent, so the list background does not turn solid
		// while scrolling.
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new ShareItemClickListener(ZalnelixShares.this));
		listView.setOnScrollListener(new ShareScrollListener(ZalnelixShares.this));

		// Refresh button event
		refreshButton.setOnClickListener(new SharesRefreshClickListener(ZalnelixShares.this));

		// 开始定位
		if (type == 9 && (lastLocation == null || lastAddress == null)) {
			setTitle("附近的分享");

			// This overlay has no timeout. It stays until the location handling hides it.
			showLoadingMessage("正在定位，请稍后...");
			startLocating();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (executor != null && !executor.isShutdown()) {
			executor.shutdown();
		}

		// Removes both the location updates and the pending timeout, so neither reaches the
		// destroyed activity.
		stopLocating();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
