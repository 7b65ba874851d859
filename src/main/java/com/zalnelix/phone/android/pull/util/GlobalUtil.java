/*
 * A lazily created singleton of shared helpers. getResid finds a resource id by name through
 * reflection on the app's generated R class and returns 0 on failure. httpGet and httpPost build a
 * new Apache HttpClient for each call with 10-second timeouts and return the body only on status
 * 200, otherwise null. It also reads the notification-enabled preference and holds the app id and
 * a Context set by their setters.
 */
package com.zalnelix.phone.android.pull.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 
 * 公共函数类
 */
public class GlobalUtil {
	private static final String LOGTAG = LogUtil.makeLogTag(GlobalUtil.class);

	/**
	 * Both timeouts are in milliseconds, so 10000 gives 10 seconds to connect and 10 seconds
	 * between reads.
	 */
	private final int CONNECTIONTIMEOUT = 10000; // HttpCon超时时间 毫秒
	private final int SOTIMEOUT = 10000;// ScoketTimeOut超时时间 毫秒
	/**
	 * ServiceManager stores this value under Constants.VERSION.
	 */
	private String version = "0.2";// PULL Client当前版本
	private static GlobalUtil instance = null;

	/**
	 * 创建HttpEntity，含需要提交服务器的参数.
	 * 
	 * @param params
	 * @return
	 */
	public static HttpEntity createEntity(Map params) {
		List formParams = new ArrayList();
		Iterator iterator = params.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next().toString();
			// String.valueOf turns a null value into the text "null"; field order follows the
			// map's key iteration.
			formParams.add(new BasicNameValuePair(key, String
					.valueOf(params.get(key))));
		}
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(formParams, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			Log.e(LOGTAG, e.getMessage(), e);
		}
		// Null only when the UTF-8 encoding is rejected.
		return entity;
	}

	/**
	 * 返回单例.
	 * 
	 * @return
	 */
	public static GlobalUtil getInstance() {
		if (instance == null) {
			instance = new GlobalUtil();
		}
		return instance;
	}

	private GlobalUtil() {
		Log.i(LOGTAG, "GlobalUtil");

	}

	@Override
	public Object clone() {
		throw new RuntimeException(this.getClass().getSimpleName()
				+ " should not be cloned!");
	}

	private Context context = null;
	private String app_id = null;
	private SharedPreferences sharedPrefs = null;

	public String getAppId() {
		return app_id;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * 返回指定资源的ID.
	 * 
	 * @param context
	 * @param type
	 * @param name
	 * @return
	 */
	public int getResid(Context context, String type, String name) {
		int resId = 0;
		try {
			// R nests one class per resource type, named with '$'; for package com.example and
			// type "string" this is com.example.R$string.
			String classPath = context.getPackageName() + ".R$" + type;

			Class classes = Class.forName(classPath);
			Field field = classes.getField(name);
			// R fields are static, so the argument to get is ignored; the value's text is parsed
			// back to an int.
			resId = Integer.parseInt(field.get(field.getName()).toString());
		} catch (Exception ex) {
			// Any failure, such as a missing class or field, leaves resId at 0.
			Log.e(LOGTAG, ex.getMessage(), ex);
		}
		return resId;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * 利用GET方式提交一个URL.
	 * 
	 * @param url
	 */
	public String httpGet(String url) {
		String html = null;
		try {
			HttpGet httpRequest = new HttpGet(url);
			/* 设定HttpParams值 */
			HttpParams httpParams = new BasicHttpParams();
			/* 设置连接时间 */
			HttpConnectionParams.setConnectionTimeout(httpParams,
					CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SOTIMEOUT);
			/* 请求httpClient客户端 */
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			/* 取回请求响应 */
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Any status other than 200 returns null, the same as a network exception.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				/* 取得响应内容 */
				html = EntityUtils.toString(httpResponse.getEntity());
			} else {
				Log.e(LOGTAG, "GET请求错误!");
			}
			// A new client is built for each request, so its connections are released here.
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			Log.e(LOGTAG, e.getMessage(), e);
		}
		return html;
	}

	/**
	 * 利用POST方式提交一个URL，需要提交服务器的参数在params 中
	 * 
	 * @param url
	 * @param params
	 */
	public String httpPost(String url, Map params) {
		String html = null;
		try {
			HttpPost httpRequest = new HttpPost(url);
			//添加要传递的参数
			HttpEntity httpEntity = createEntity(params);			
			httpRequest.setEntity(httpEntity);
			/* 设定HttpParams值 */
			HttpParams httpParams = new BasicHttpParams();
			/* 设置连接时间 */
			HttpConnectionParams.setConnectionTimeout(httpParams,
					CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SOTIMEOUT);
			/* 请求httpClient客户端 */
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			/* 取回请求响应 */
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				/* 取得响应内容 */
				html = EntityUtils.toString(httpResponse.getEntity());
			} else {
				Log.e(LOGTAG, "Pos请求错误!");
			}
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			Log.e(LOGTAG, e.getMessage(), e);
		}
		return html;
	}

	public boolean isNotificationEnabled(Context context) {
		// Also stores the preferences in the sharedPrefs field, overwriting any earlier value
		// there.
		sharedPrefs = context.getSharedPreferences(
				Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		// 默认值是true.
		return sharedPrefs.getBoolean(Constants.SETTINGS_NOTIFICATION_ENABLED,
				true);
	}

	/**
	 * Returns its argument after storing it.
	 */
	public String setAppId(String appId) {
		this.app_id = appId;
		return this.app_id;
	}

	public Context setContext(Context context) {
		this.context = context;
		return this.context;
	}
}
