/*
 * Lists users near the device. For type 9 it registers a location listener on every provider of a
 * LocationManagerProxy and posts a 60-second timeout task to locationHandler; stopLocating undoes
 * both. The list pairs a UserListAdapter over users with a footer that showLoading and hideLoading
 * switch between a spinner and a "more" tip, and onCreate attaches the scroll, item-click and
 * refresh-button listeners. onDestroy shuts down the five-thread executor and stops locating.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZalnelixUsers extends BaseActivity {
	int type = 0;
	/**
	 * Starts at 0, so the count line set in onCreate reads zero users.
	 */
	int userCount = 0;
	boolean loaded = false;
	NearbyUsersTask loader = null;
	boolean hasMore = false;
	TextView countText = null;
	private ImageButton refreshButton = null;
	TextView tipText = null;

	ListView userList = null;
	private LinearLayout footerView = null;
	private ProgressBar progressBar = null;
	private TextView footerText = null;
	
	//adapter
	SimpleAdapter adapter = null;
	ArrayList users = null;
	/**
	 * Created in onCreate; startLocating builds a new one only if this is still null.
	 */
	private com.sydedex.mapapi.LocationManagerProxy locator = null;
	Location location = null;
	Address address = null;

	Handler locationHandler = new UsersHandler(this);
	private Runnable timeoutTask = null;
	private LocationListener locationListener = new UserLocationListener(this);
	ExecutorService executor = null;
	ImageLoadListener callback = new AvatarLoadListener(this);

	@Override
	public View createContentView() {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.share_users, null);
		return view;
	}
	
	/**
	 * Registers the same listener on every provider the proxy reports, each with 3000 and 10 as
	 * its update arguments, and logs each provider's last known location. The timeout task is
	 * built once and reused, then posted to run after 60*1000 = 60,000 ms.
	 */
	private void startLocating() {
		if (locator == null) {
			locator = new com.sydedex.mapapi.LocationManagerProxy(this, this.getString(R.string.config_sydedex_apikey));
		}
		List providers = locator.getProviders();
		Log.i("act.base", "providers=" + providers);
		Iterator ite = providers.iterator();
		while(ite.hasNext()) {
			String provider = (String) ite.next();
			this.locator.requestLocationUpdates(provider, 3000, 10, this.locationListener);
			Log.i("act.base", "LocationProvider=" + provider + " added. lastKnownLocation=" + locator.getLastKnownLocation(provider));
		}
		
		if (this.timeoutTask == null) {
			this.timeoutTask = new LocationTimeoutTask(this);
		}
		this.locationHandler.postDelayed(timeoutTask, 60*1000);
	}

	/**
	 * Unregisters the listener and cancels any pending timeout. Each step has its own null check,
	 * so it can run even when locating never started, as in onDestroy for types other than 9.
	 */
	final void stopLocating() {
		if (this.locator != null) {
			this.locator.removeUpdates(this.locationListener);
		}
		if (this.timeoutTask != null) {
			this.locationHandler.removeCallbacks(this.timeoutTask);
		}
	}
	/**
	 * Acts only when the footer spinner is hidden: a data refresh also shows the
	 * share_tip_data_refreshing overlay, while any other load hides the overlay. Returns true when
	 * this call started loading and false when loading was already showing.
	 */
	public final boolean showLoading(boolean isData) {
		boolean showed = false;
		boolean running = this.progressBar.getVisibility() == View.VISIBLE;
		if (!running) {
			if (isData) {
				this.showLoading(ResourceUtils.getResString(this, "share_tip_data_refreshing"));
			} else {
				this.hideOverlay();
			}
			this.progressBar.setVisibility(View.VISIBLE);
			this.footerText.setText(getString(R.string.tip_loading));
			showed = true;
		}
		return showed;
	}

	/**
	 * Clears the overlay as well as the footer spinner, covering both paths of showLoading.
	 */
	public final void hideLoading() {
		this.hideOverlay();
		this.progressBar.setVisibility(View.GONE);
		this.footerText.setText(getString(R.string.tip_more));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		this.type = intent.getIntExtra("type", 0);
		
		this.executor = Executors.newFixedThreadPool(5);

		this.setLeftButton(R.drawable.share_btn_back, null);

		this.countText = (TextView) this.findViewById(R.id.share_user_count);
		this.countText.setText("附近共"  + this.userCount + "个用户");
		this.refreshButton = (ImageButton) this.findViewById(R.id.tool_refresh);
		this.tipText = (TextView) this.findViewById(R.id.share_users_tip);
		if (type == 9) {
			this.tipText.setVisibility(View.VISIBLE);
		}

		this.userList = (ListView) this.findViewById(R.id.share_user_list);
		this.locator = new com.sydedex.mapapi.LocationManagerProxy(this, this.getString(R.string.config_sydedex_apikey));
		this.users = new ArrayList();
		//建立视图
		String[] from = new String[]{"username", "c_introduce", "last_share"};
		int[] to = new int[]{R.id.tvNick, R.id.share_item_content, R.id.city_user_last_share};
		this.adapter = new UserListAdapter(this, this, this.users, from, to);
		//添加 footer view
		this.footerView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.listview_footer, null);
		this.footerView.setBackgroundResource(R.drawable.share_more_selector);
		this.progressBar = (ProgressBar) this.footerView.findViewById(R.id.list_load_progress);
		this.footerText = (TextView) this.footerView.findViewById(R.id.list_load_text);
		// Sets the footer's idle text before it is shown. The footer is added before setAdapter,
		// which older Android versions require.
		this.hideLoading();
		//add List view footer
		this.userList.addFooterView(this.footerView, null, true);
		
		//显示列表
		this.userList.setAdapter(this.adapter);
		// A transparent cache color hint stops the list from painting a solid color behind rows
		// while scrolling.
		this.userList.setCacheColorHint(0);
		this.userList.setOnItemClickListener(new UserItemClickListener(this));
		
		this.userList.setOnScrollListener(new UserScrollListener(this));
		//添加刷新按钮侦听
		this.refreshButton.setOnClickListener(new UsersRefreshClickListener(this));
		
		// Location is requested only for type 9 when no location or address is known yet. Both
		// start as null, and the title and overlay message are set just for this case.
		if (type == 9 && (this.location == null || this.address == null)) {
			this.setTitle("附近的用户");
			this.showLoadingMessage("正在定位，请稍后...");
			this.startLocating();
		}
	}

	/**
	 * Stopping location here keeps the listener and the timeout task from firing into a destroyed
	 * activity; shutdown lets tasks already submitted finish.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (executor != null) {
			if (!executor.isShutdown()) {
				executor.shutdown();
			}
		}
		this.stopLocating();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
