/*
 * Activity that shows a paged list of recommended apps. Its backing lists and saved offset live in
 * GlobalCache, so they outlast any single instance. onCreate fills the cache fields, builds the
 * list view, and fetches the first page only when the cache holds nothing. Scrolling to the footer
 * starts AsyncGetAppListTask for the next page, which appends to both lists and advances start.
 * Tapping a row opens a dialog that can open the app's download link.
 */
package com.zalnelix.phone.android.pull.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnelix.phone.android.pull.bean.AppInfo;
import com.zalnelix.phone.android.pull.bean.AppInfoAndNum;
import com.zalnelix.phone.android.pull.util.AsyncImageLoaderAdapter;
import com.zalnelix.phone.android.pull.util.GlobalCache;
import com.zalnelix.phone.android.pull.util.GlobalUtil;
import com.zalnelix.phone.android.pull.util.QueryUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendAppList extends Activity{
	
	public static final String TAG = "RecommendAppList";

	/**
	 * Offset of the next page to request. It grows by one for each app appended and is saved to
	 * the cache in onDestroy.
	 */
	int start = 0;
	int rows = 10;
	
	Uri uri;
	
	QueryUtil queryutil = null;
	
	AsyncImageLoaderAdapter adapter = null;
	
	/**
	 * Index i here is the row for applist index i. Both lists are owned by the cache, so items
	 * added here persist.
	 */
	ArrayList contents = null; // 用于listview，保存每项的图标、名称和描述
	private HashMap exr_contents = null;
	
	ArrayList applist = null; // 保存应用信息
	
	private ListView listview=null;
	
	View loadingview = null;
	
	/**
	 * Starts true so that scrolling cannot start a load before the first page arrives or a cache
	 * hit clears it.
	 */
	boolean loading = true;
	
	private boolean iscached = false;
	
	GlobalUtil globalutil = GlobalUtil.getInstance();
	
	private int[] rids;
	
	/**
	 * fields[i] is the map key shown in view id rids[i], so the two arrays must stay in the same
	 * order.
	 */
	private final String[] fields = new String[] { "app_img", "app_name", "app_des"};
	
	private void initCache(){
		applist = GlobalCache.getInstance().getAppList();
		contents = GlobalCache.getInstance().getAppListContents();
		exr_contents = GlobalCache.getInstance().getAppListExrContents();
		
		if(exr_contents.containsKey("start")) start = (Integer) exr_contents.get("start");
		
		// A non-empty cache skips the first fetch and clears loading, so scrolling can still load
		// more.
		if(!applist.isEmpty()){
			iscached = true;
			loading = false;
		}
	}
	
	/**
	 * Needs rids and the cached lists first, because the adapter takes them at construction.
	 */
	private void initListView(){
		adapter = new AsyncImageLoaderAdapter(this, contents, 
				globalutil.getResid(this, "layout", "pull_recommend_app_list_item"), fields, rids);
		
		listview = (ListView) findViewById(globalutil.getResid(this, "id", "recommend_app_list"));
		loadingview = LayoutInflater.from(this).inflate(globalutil.getResid(this, "layout", "pull_loading"), null);
		// The footer is added before setAdapter, which older platform versions require.
		listview.addFooterView(loadingview);
		listview.setCacheColorHint(Color.TRANSPARENT);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try{
					// A tap on the loading footer has a position equal to applist's size, so get
					// throws and the catch below only logs it. uri is kept in a field so the
					// button callback can read it, and it is overwritten by the next tap.
					uri = Uri.parse(((AppInfo) applist.get(position)).app_url);
					new AlertDialog.Builder(RecommendAppList.this)
				    .setTitle(((AppInfo) applist.get(position)).app_name)
				    .setMessage(((AppInfo) applist.get(position)).app_des)
				    .setPositiveButton("下载安装", new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface dialog, int whichButton) {
							try{
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(intent);
							}catch (ActivityNotFoundException e) {  
								Log.e(TAG, "", e);
								Toast.makeText(RecommendAppList.this, "下载出错，请重试", Toast.LENGTH_SHORT).show();
							}
				        }
				    })
				    .setNegativeButton("下次再说", null)
				    .create().show();  
				}catch(Exception e){
					Log.e(TAG, e.getMessage(), e);
				}
			}
			
		});
		listview.setOnScrollListener(new OnScrollListener(){
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// load the next page once the last row is visible
				if(view.getLastVisiblePosition()==view.getCount()-1 && !loading){
					new AsyncGetAppListTask().execute();
				}
			}
			
		});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(globalutil.getResid(this, "layout", "pull_recommend_app_list"));
		
		rids = new int[] {globalutil.getResid(this, "id", "recommend_image_app"), 
				globalutil.getResid(this, "id", "app_title"), 
				globalutil.getResid(this, "id", "app_desc")};
		initCache();
		initListView();
		// Must be set before any task runs, because doInBackground calls it.
		queryutil = QueryUtil.getInstance(this);
		
		if (!iscached)
			new AsyncGetAppListTask().execute();
	}
	
	@Override
	protected void onDestroy() {
		Log.i(TAG, "onDestroy()");
		super.onDestroy();
		// Saved into the cache map so the next instance resumes from the same offset as the cached
		// rows.
		exr_contents.put("start", start);
	}

	@Override
	public void onPause() {
		Log.i(TAG, "onPause()");
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.i(TAG, "onResume()");
		super.onResume();
	}

	@Override
	public void onStart() {
		Log.i(TAG, "onStart()");
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.i(TAG, "onStop()");
		super.onStop();
	}
	
	class AsyncGetAppListTask extends AsyncTask <String, Void, AppInfoAndNum>{

		@Override
		protected AppInfoAndNum doInBackground(String... params) {
			// Runs off the UI thread. start changes only in onPostExecute, so it is stable for the
			// whole query.
			return queryutil.queryAppList(start, rows);
		}

		@Override
		protected void onPostExecute(AppInfoAndNum result) {
			super.onPostExecute(result);
			// A page that arrives after the screen is gone is dropped: its offset is already saved.
			if (isDestroyed()) return;
			// The footer spinner is hidden whatever the outcome.
			loadingview.findViewById(globalutil.getResid(RecommendAppList.this, "id", "loading_linearLayout")).setVisibility(View.GONE);
            if(result != null){
            	if(!result.empty){
            		// Each app goes into both lists in the same order, keeping them aligned. A
            		// full page of 10 from start 10 leaves start at 20.
            		for (int i = 0; i < result.applist.length; i++) {
            			applist.add(result.applist[i]);
            			HashMap map = new HashMap();
        				map.put("app_img", result.applist[i].app_img);
        				map.put("app_name", result.applist[i].app_name);
        				map.put("app_des", result.applist[i].app_des);
        				contents.add(map);
        				start++;
            		}
            		Log.i(TAG, "onPostExecute contents:" + contents.toString());
            		adapter.notifyDataSetChanged();
            		Log.i(TAG, "onPostExecute start: " + start);
            	}else{
            		// start is unchanged, so the next scroll asks for the same offset again.
            		Toast.makeText(RecommendAppList.this, "没有更多结果", Toast.LENGTH_SHORT).show();
            	}
            }else{
            	// A null result means the query failed.
            	Toast.makeText(RecommendAppList.this, "获取推荐应用列表失败，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
            // Cleared on every path, so scrolling can trigger another load.
            loading = false;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set on the UI thread before the background work starts, so a scroll event in between
			// cannot launch a second task.
			loading = true;
			loadingview.findViewById(globalutil.getResid(RecommendAppList.this, "id", "loading_linearLayout")).setVisibility(View.VISIBLE);
		}
	}
}
