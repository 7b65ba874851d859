/*
 * Lists the comments received on the user's shares. MyCommentsLoadTask loads them on the first
 * resume, or again when a child screen returns OK for request 1001. The task and the listeners
 * share the fields below with the activity.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.zalnelix.phone.android.share.BaseActivity;

/**
 * 我的分享收到的评论
 */
public class MyCommentsActivity extends BaseActivity {
	/**
	 * The adapter's backing list: the adapter is given this same object, so loaded comments must
	 * be added to it rather than replacing it.
	 */
	List comments = new ArrayList();
	ArrayAdapter adapter = null;
	boolean hasMore = false;
	/**
	 * Shown by updateTotalText; a total of 12 reads "共12条评论".
	 */
	int totalCount = 0;
	/* 是否已加载 */
	private boolean loaded = false;
	private TextView totalText = null;

	/* 标记评论已加载 */
	void setLoaded() {
		loaded = true;
	}

	void updateTotalText() {
		// totalText is set in onCreate, so calling this earlier throws a NullPointerException.
		totalText.setText("共" + totalCount + "条评论");
	}

	@Override
	public final View createContentView() {
		return getLayoutInflater().inflate(R.layout.mycomments, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001 && resultCode == RESULT_OK)
			new MyCommentsLoadTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the notify extra is true, the title bar is kept and the comment notification is
		// cancelled. Otherwise the title bar is hidden.
		if (!getIntent().getBooleanExtra("notify", false))
			hideTitleBar();
		else {
			NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mgr.cancel(R.id.notification_cmt);
		}
		adapter = new MyCommentsAdapter(this, this, comments);
		totalText = (TextView) findViewById(R.id.mycomments_abs);
		findViewById(R.id.mycomments_refresh_image).setOnClickListener(new MyCommentsRefreshListener(this));
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		// A cache color hint of 0 is transparent, so the list background stays visible while
		// scrolling.
		listView.setCacheColorHint(0);
		listView.setOnScrollListener(new MyCommentsScrollListener(this));
		listView.setOnItemClickListener(new MyCommentsItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads only until setLoaded marks the list loaded, and never while a load is already
		// running.
		if (!loaded && !isLoading())
			new MyCommentsLoadTask(this).execute();
	}
}
