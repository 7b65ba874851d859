/*
 * Queries a message server over HTTP GET and parses its replies. A single lazily created instance
 * reads the base URL from a string resource and the channel from the application's manifest
 * meta-data. queryMsg and addNum build query strings on that base URL. queryAppList calls a fixed
 * host and appends the channel only when one was found. queryMsg and queryAppList treat a null
 * reply from GlobalUtil.httpGet as a request failure, and they map the server's sentinel replies
 * to null or to an empty marker.
 */
package com.zalnelix.phone.android.pull.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.pull.bean.AppInfo;
import com.zalnelix.phone.android.pull.bean.AppInfoAndNum;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryUtil {

	public static final String TAG = "QueryUtil";
	/**
	 * Shared instance, created by getInstance on its first call.
	 */
	private static QueryUtil queryutil = null;
	private GlobalUtil globalutils = null;
	private String baseurl = null;
	private String channle = null;

	/** 这是一个单例模式                            */
	public static QueryUtil getInstance(Context ctx){
		// Only the first Context builds the instance. Later calls return it without running init
		// again, so the URL and channel stay as first read.
		if(queryutil==null)
			queryutil = new QueryUtil(ctx);
		return queryutil;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Refuses cloning, so no second copy of the singleton can exist.
		throw new CloneNotSupportedException();
	}

	/** 构造函数                               */
	private QueryUtil(Context context){
		globalutils = GlobalUtil.getInstance();
		// globalutils must be set before init, because init resolves the URL resource through
		// getResid.
		init(context);
	}

	/** 初始化                                  */
	public void init(Context context){
		// The resource id is looked up by type and name rather than through a generated constant.
		baseurl = context.getString(globalutils.getResid(context, "string", "Pull_server_base_url"));
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			// channle stays null when there is no meta-data, no such key, or the package lookup
			// fails. queryAppList then leaves out its channel parameter.
			if(bundle!=null&&bundle.containsKey("UMENG_CHANNEL")){
				channle = (String)bundle.get("UMENG_CHANNEL");
				Log.i(TAG, "UMENG_CHANNEL: "+channle);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	//查询消息信息
	public HashMap queryMsg(String app_id,int msg_id){
		// For example, app_id "5" and msg_id 7 give baseurl?app_id=5&msg_id=7&type=check_msg.
		String url = baseurl+"?app_id="+app_id+"&msg_id="+msg_id+"&type=check_msg";
		Log.i(TAG, "queryMsg.url："+(url!=null?url:"null"));	
		String strResult = globalutils.httpGet(url);
		Log.i(TAG, "queryMsg.strResult："+(strResult!=null?strResult:"null"));
		HashMap result = null;
		if(strResult!=null){
			// A reply of "-1" or "0" is not parsed and yields null, just as a failed request does.
			if(!strResult.equals("-1")&&!strResult.equals("0")){
				result = new HashMap();
				try {
					JSONObject jo = new JSONObject(strResult);
					// Each top-level key is copied with getString, so every map value is a String.
					Iterator iter = jo.keys();
					while(iter.hasNext()){
						String key = (String)iter.next();
						result.put(key,jo.getString(key));
					}
				} catch (JSONException e) {
					Log.e(TAG,"解析搜索服务器返回的数据出错");
					// A partly filled map is dropped, so callers see either a full result or null.
					result = null;
				}
			}
		}else{
			Log.e(TAG,"请求服务器错误!");
		}
		return result;
	}
	/** 读取推荐应用列表                          */
	public AppInfoAndNum queryAppList(int start, int rows){
		AppInfoAndNum app = null;
		// Paging comes from start and rows. For example, start 20 and rows 10 request the third
		// page of ten.
		String url = "http://phone.service.example/phone.php?mod=recommend_app&type=get_list&start="+start+"&rows="+rows+(channle!=null?("&channle="+channle):"");
		Log.i(TAG, "queryAppList.url："+(url!=null?url:"null"));
		String strResult = globalutils.httpGet(url);
		Log.i(TAG, "queryAppList.strResult："+(strResult!=null?strResult:"null"));
		if(strResult!=null){
			// "-1" returns null. "-2" returns an object with only empty set, so callers can tell
			// "no apps" apart from a failure.
			if(!strResult.equals("-1")&&!strResult.equals("-2")){
				int num = 0;
				String content = "";
				try {
					JSONObject jo = new JSONObject(strResult);
					num = jo.getInt("response_num");
					JSONArray listjson=jo.getJSONArray("content");
					// The content array is turned back into JSON text so Gson can map it straight
					// into AppInfo[].
					content = listjson.toString();
				} catch (JSONException e) {
					Log.e(TAG,"解析服务器返回的数据出错");
					return null;
				}
				AppInfo[] apps = new Gson().fromJson(content, AppInfo[].class);

				app = new AppInfoAndNum();
				app.applist = apps;
				app.num = num;
				// start is echoed back so the caller knows which page this result belongs to.
				app.start = start;
			}else{
				if(strResult.equals("-2")){
					app = new AppInfoAndNum();
					app.empty = true;
				}
			}
		}else{
			Log.e(TAG,"请求服务器错误!");
		}
		return app;
	}
	//     增加点击访问次数 
	public String addNum(String sub_type,String app_id,String msg_id){
		// Returns the raw server reply, which is null when the request fails. Callers interpret it
		// themselves.
		String url = baseurl+"?app_id="+app_id+"&msg_id="+msg_id+"&type=add_num&sub_type="+sub_type;
		Log.i(TAG, "addViewNum.url："+(url!=null?url:"null"));	
		String strResult = globalutils.httpGet(url);
		Log.i(TAG, "addViewNum.strResult："+(strResult!=null?strResult:"null"));
		return strResult;
	}

}
