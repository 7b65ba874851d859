/*
 * A lazily created, process-wide singleton that holds the synchronized image cache used by
 * AsyncImageLoader and three plain collections. Each getter returns the live collection, so
 * callers share and change the same objects.
 */
package com.zalnelix.phone.android.pull.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GlobalCache {
	public static final String TAG = "GlobalCache";
	private static GlobalCache instance;
	
	private Map imageCache = null;// 图像缓存
	private ArrayList applist, applist_contents;// 应用列表、应用自定义参数
	private HashMap applist_exr_contents;// 自定义参数的键值对

	public static GlobalCache getInstance(){
		Log.i(TAG,"getInstance");
		if (instance == null) {
			instance = new GlobalCache();
		}
		return instance;
	}
	
	private GlobalCache() {
		Log.i(TAG,"GlobalCache");
		// Synchronized because AsyncImageLoader writes to it from background threads while other
		// threads read.
		imageCache = Collections.synchronizedMap(new HashMap()); // 图像缓存
		applist = new ArrayList();
		applist_contents = new ArrayList(); // 自定义参数
		applist_exr_contents = new HashMap(); // 任意Key
	}

	@Override
	public Object clone() {
		throw new RuntimeException("GlobalContext should not be cloned!");
	}

	public ArrayList getAppList() {
		return applist;
	}

	public ArrayList getAppListContents() {
		return applist_contents;
	}

	public HashMap getAppListExrContents() {
		return applist_exr_contents;
	}

	public Map getImageCache() {
		return imageCache;
	}
}
