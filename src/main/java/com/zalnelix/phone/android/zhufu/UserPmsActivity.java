/*
 * Private message list screen. onCreate hides the title bar unless the screen was opened from a
 * notification, in which case it clears the message notification. It then builds a five-thread
 * pool, a PmsAdapter over pmList, and the button and list listeners. Loading waits for onResume,
 * which starts a PmsLoadTask only while pmLoaded is false and no load is running. Result 1004
 * opens a conversation with the chosen user, and result 1001 reloads the list.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.ImageLoadListener;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 私信列表
 * 
 */
public class UserPmsActivity extends BaseActivity {
	private boolean notifyFlag = false;
	
	/**
	 * pmList is shared with the adapter, so changing it and calling notifyDataSetChanged updates
	 * the list view.
	 */
	LinkedList pmList = null;
	ArrayAdapter pmAdapter = null;
	boolean hasMore = false;
	/* 是否已加载 */
	boolean pmLoaded = false;

	private Button sendPmButton = null;
	private ImageButton refreshButton = null;
	ListView pmListView = null;	
	ExecutorService executor = null;
	ImageLoadListener pmCallback = new UserPmsImageListener(this);

	/* 标记私信已加载 */
	void setLoaded() {
		// Nothing in this class sets the flag back to false. Request 1001 starts a load without
		// checking it.
		pmLoaded = true;
	}

	@Override
	public final View createContentView() {
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "mypms"), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1004){
				// A PrivateMessage is built from the returned uid, username and avatar so the
				// conversation screen can open with that user. To go through putExtra it must be
				// Serializable or Parcelable.
				PrivateMessage fromUserPm = new PrivateMessage();
				fromUserPm.msgFromId = data.getStringExtra("uid");
				fromUserPm.nickname = data.getStringExtra("username");
				fromUserPm.avatar = data.getStringExtra("avatar");
				Intent intent = new Intent(UserPmsActivity.this, PmConversation.class);
				intent.putExtra("fromUserPm", fromUserPm);
				startActivity(intent);
			} else if (requestCode == 1001){
				new PmsLoadTask(this).execute();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		notifyFlag = intent.getBooleanExtra("notify", false);
		// Without the "notify" extra the title bar is hidden; with it, only the notification is
		// cleared.
		if (!notifyFlag)
			hideTitleBar();
		else {
			NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mgr.cancel(R.id.notification_pm);
		}
		executor = Executors.newFixedThreadPool(5);
		pmList = new LinkedList();
		pmAdapter = new PmsAdapter(this, this, pmList);
		
		sendPmButton = (Button) ResourceUtils.findView(this, "btn_pms_sendpm");
		refreshButton = (ImageButton) ResourceUtils.findView(this, "btn_pms_refresh");
		pmListView = (ListView) ResourceUtils.findView(this, "lv_pms_list");
		
		refreshButton.setOnClickListener(new PmsRefreshClickListener(this));
		sendPmButton.setOnClickListener(new PmsWriteClickListener(this));
		pmListView.setAdapter(pmAdapter);
		// A hint colour of 0 is transparent, so scrolling does not paint a solid colour over the
		// list background.
		pmListView.setCacheColorHint(0);
		pmListView.setOnScrollListener(new PmsScrollListener(this));
		pmListView.setOnItemClickListener(new PmsItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 关闭线程池
		if (executor != null && !executor.isShutdown())
			executor.shutdown();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checking both flags keeps each resume from starting a second load while one runs or
		// after the list has loaded.
		if (!pmLoaded && !isLoading())
			new PmsLoadTask(UserPmsActivity.this).execute();
	}
}
