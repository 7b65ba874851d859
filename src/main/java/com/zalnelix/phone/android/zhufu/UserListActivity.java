/*
 * Shows a list of users of the kind given by the intent. Type 0 to 3 picks the title, and type 3
 * adds the search keyword to it. onCreate reads the extras, can clear the fan notification and
 * hide the title bar, then creates a five-thread pool. It binds a UserListAdapter over userList
 * and starts the first UserListLoadTask. Item clicks, scrolling and image callbacks go to helper
 * classes that hold this activity, and onDestroy shuts the pool down.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.ImageLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * 用户列表：粉丝列表、关注列表、标签列表、搜索结果
 */
public class UserListActivity extends BaseActivity {
	/**
	 * A non-zero target together with type 1 adds the footer row in onCreate.
	 */
	int target = 0;
	private boolean isChild = false;
	int type = 0; // 列表类型
	/**
	 * Read from the intent extra "tuid".
	 */
	String targetUid = null;
	
	boolean hasMore = false;
	String keyword = null;
	private boolean notifyEnabled = false;
	ListView listView = null;
	List userList = null;
	SimpleAdapter adapter = null;
	ExecutorService executor = null;
	ImageLoadListener callback = new UserListImageListener(this);

	@Override
	public final View createContentView() {
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "userlist"), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK for request 1003 is handled. Its data is passed up unchanged to this
		// activity's caller, and the list closes.
		if (resultCode == RESULT_OK && requestCode == 1003) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setLeftButton(ResourceUtils.getResId(this, "drawable", "share_back"), null);
		
		Intent intent=getIntent();
		isChild = intent.getBooleanExtra("isChild", false);
		type = intent.getIntExtra("type", 0);
		targetUid = intent.getStringExtra("tuid");
		target = intent.getIntExtra("target", 0);
		keyword = intent.getStringExtra("keyword");
		notifyEnabled = intent.getBooleanExtra("notify", false);
		
		// A type outside 0 to 3 leaves the title as the base class set it.
		if (type == 0)
			setTitle("粉丝列表");
		else if (type == 1)
			setTitle("关注列表");
		else if (type == 2)
			setTitle("标签列表");
		else if (type == 3)
			setTitle("搜索：" + keyword);
		// When opened with the "notify" extra, the fan notification is removed by its id.
		if (notifyEnabled) {
			NotificationManager mgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			mgr.cancel(R.id.notification_fan);
		}
		if (isChild)
			hideTitleBar();
		// The pool is capped at five threads. shutdown in onDestroy stops new tasks but lets
		// queued ones finish.
		executor = Executors.newFixedThreadPool(5);
		listView = (ListView) findViewById(android.R.id.list);
		userList = new ArrayList();
		// The three keys in each row map bind, in order, to the three view ids in "to".
		String[] from = new String[] { "username", "c_introduce", "last_share" };
		int[] to = new int[] { R.id.username, R.id.grzs , R.id.last_share };
		adapter = new UserListAdapter(this, this, userList, from, to);
		// The footer is added before setAdapter because older ListView versions accept footers
		// only before an adapter is set.
		if (target != 0 && type == 1) {
			LinearLayout footerLayout = new LinearLayout(this);
			TextView footerText = new TextView(this);
			footerText.setText("在粉丝中查找");
			footerText.setTextSize(15);
			int textColor = ResourceUtils.getColor(this, "maintab_button_text");
			footerText.setTextColor(textColor);
			footerLayout.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			footerLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			footerLayout.setPadding(5, 5, 5, 5);
			// The height 54 is in raw pixels and is not scaled by the screen density.
			footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 54));
			listView.addFooterView(footerLayout);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new UserListItemClickListener(this));
		listView.setOnScrollListener(new UserListScrollListener(this));
		// The first load starts only after the adapter and all listeners are in place.
		new UserListLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The guard stops a second shutdown call when the pool is null or already shut down.
		if (executor != null && !executor.isShutdown())
			executor.shutdown();
	}
}
