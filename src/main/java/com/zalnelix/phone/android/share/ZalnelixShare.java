/*
 * Shows a grid of share records for a type given in the launching Intent, and picks the title,
 * count header and buttons from that type and the Intent extras. onCreate takes the user from the
 * Intent or from stored login preferences, wires the grid to a linked-list adapter and listener
 * objects, and creates a five-thread pool. onResume starts a ShareDataLoadTask while loaded is
 * false, and markLoaded sets it. The package-private fields and static helpers are the state that
 * the listener and task classes read and change. A successful login result either clicks refresh
 * or starts a new load task.
 */
package com.zalnelix.phone.android.share;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.UpdateBar;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.UserLogin;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZalnelixShare extends BaseActivity {
	/**
	 * Checked in onResume. It stays false until markLoaded runs, so each resume retries the load
	 * until then.
	 */
	boolean loaded = false;
	private boolean notify = false, isChild = false;
	/**
	 * Chooses the behaviour: 0 plain or search, 3 one user's shares, 5 mentions.
	 */
	int type = 0;
	String appId = null, userId = null, userName = null;
	private String from = null;
	String keyword = null;
	boolean hasMore = false;
	// 共有多少条分享记录
	int shareCount = 0;
	private TextView countView = null;
	private TextView mentionView = null;

	UpdateBar updateBar = null;

	GridView gridView = null;
	private ImageButton refreshButton = null;

	ShareGridAdapter adapter = null;
	LinkedList items = null;

	ExecutorService executor = null;
	ImageLoadListener callback = new ShareGridImageCallback(this);

	final void updateCountText() {
		// For example, shareCount 12 with type 5 shows 共12条分享记录提到我. Other types without that from
		// value show the text without the suffix.
		countView.setText("共" + shareCount + "条分享记录" + (type == 5 || "MessageActivity".equals(from) ? "提到我" : ""));
	}

	// 打开登录界面，登录结果在onActivityResult中处理
	static void openLogin(ZalnelixShare share) {
		Intent intent = new Intent(share, UserLogin.class);
		intent.putExtra("from", "UserInfoActivity");
		// Request code 1001 is the one onActivityResult checks for.
		share.startActivityForResult(intent, 1001);
	}

	// 重新读取用户信息，Intent中没有时使用已登录的用户
	static void reloadUser(ZalnelixShare share) {
		// Uses the same fallback as onCreate. When the Intent's uid fails StringUtil.isNotEmpty,
		// both id and name come from preferences, so the pair always comes from one source.
		Intent intent = share.getIntent();
		share.userId = intent.getStringExtra("uid");
		share.userName = intent.getStringExtra("username");
		if (!StringUtil.isNotEmpty(share.userId, true)) {
			share.userId = PrefUtil.getString(share, "login_userid", "");
			share.userName = PrefUtil.getString(share, "login_username", "");
		}
	}

	static void markLoaded(ZalnelixShare share) {
		share.loaded = true;
	}

	@Override
	public final View createContentView() {
		return this.getLayoutInflater().inflate(R.layout.activity_manleshare, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			// Types 0 and 3 reload through the refresh button's listener. Every other type starts
			// a load task directly.
			if (requestCode == 1001 && (type == 3 || type == 0)) {
				refreshButton.performClick();
			} else if (requestCode == 1001) {
				new ShareDataLoadTask(ZalnelixShare.this).execute();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		appId = "22";
		isChild = intent.getBooleanExtra("isChild", false);

		if (!StringUtil.hasText(appId)) {
			showTip(getString(R.string.app_id_fail));
			// finish only requests closing, so the return stops the rest of setup from running.
			this.finish();
			return;
		}

		keyword = intent.getStringExtra("keyword");

		notify = intent.getBooleanExtra("notify", false);
		userId = intent.getStringExtra("uid");
		userName = intent.getStringExtra("username");
		if (!StringUtil.isNotEmpty(userId, true)) {
			userId = PrefUtil.getString(this, "login_userid", "");
			userName = PrefUtil.getString(this, "login_username", "");
		}

		type = intent.getIntExtra("type", 0);
		logInfo("ZalnelixShare appid=" + appId + " type=" + type);

		from = intent.getStringExtra("from");
		if ("MessageActivity".equals(from)) {
			hideTitleBar();
		}

		if (type == 3) {
			// The title is the "myshare" string when userId equals the stored login id, and
			// otherwise the user's name followed by 的分享.
			setTitle(userId.equals(PrefUtil.getString(ZalnelixShare.this, "login_userid", "")) ? ResourceUtils.getString(ZalnelixShare.this, "myshare")
					: userName + "的分享");
			setLeftButton(R.drawable.share_return_button, null);
		}
		// Only type 0 with a keyword becomes a search screen with a back button.
		if (type == 0 && StringUtil.isNotEmpty(keyword, true)) {
			setTitle("搜索：" + keyword);
			setLeftButton(R.drawable.share_return_button, null);
		}

		// The right button is set for every type.
		setRightButton(R.drawable.share_edit_button, new ZalnelixShareEditorClickListener(ZalnelixShare.this));

		// 设置线程池
		executor = Executors.newFixedThreadPool(5);

		// Refresh button event
		refreshButton = (ImageButton) findViewById(R.id.activity_manleshare_imagebutton_refresh);
		refreshButton.setOnClickListener(new ZalnelixShareRefreshClickListener(ZalnelixShare.this));

		items = new LinkedList();
		adapter = new ShareGridAdapter(ZalnelixShare.this, items);
		adapter.registerDataSetObserver(new AdapterDataObserver(ZalnelixShare.this));

		gridView = (GridView) findViewById(R.id.activity_manleshare_gridview1);
		updateBar = (UpdateBar) findViewById(R.id.activity_manleshare_updatebar);

		// The last update time is stored per type, for example under pref_last_update_share_3 for
		// type 3.
		String lastUpdateTime = PrefUtil.getString(this, "pref_last_update_share_" + type, "");
		updateBar.setLastUpdateTime(lastUpdateTime);

		gridView.setAdapter(adapter);

		gridView.setOnScrollListener(new ScrollLoadListener(this));

		gridView.setOnItemClickListener(new ItemClickListener(this));

		// The grid has separate listeners for scrolling, item taps and touches.
		gridView.setOnTouchListener(new PullRefreshTouchListener(this));
		countView = (TextView) findViewById(R.id.activity_manleshare_textview_headtip);
		mentionView = (TextView) findViewById(R.id.activity_manleshare_textview_mention);
		if (type == 5) {
			mentionView.setVisibility(TextView.VISIBLE);
			mentionView.setOnClickListener(new CommentsClickListener(ZalnelixShare.this));
		}
		// Shows 0 until a load task changes shareCount and calls this again.
		updateCountText();

		if (isChild) {
			hideTitleBar();
		}

		if (notify) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// The notification id is the layout id, so the cancel matches a notification posted
			// with that same value.
			manager.cancel(R.layout.activity_manleshare);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (executor != null && !executor.isShutdown()) {
			// shutdown lets queued tasks finish but accepts no new ones. The check avoids a
			// repeated call.
			executor.shutdown();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!loaded) {
			// The second argument is true when the screen opened from a notification or no update
			// time has been stored.
			new ShareDataLoadTask(ZalnelixShare.this, notify || !StringUtil.hasText(updateBar.getLastUpdateTime())).execute();
		}
	}
}
