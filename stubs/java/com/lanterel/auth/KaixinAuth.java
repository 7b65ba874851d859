// Stands in for the Kaixin SDK core: OAuth2 sign-in through AuthDialog, the stored session and REST calls
// to the Kaixin stand-in over plain http (http://api.kaixin.example).
package com.lanterel.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.lanterel.auth.listener.KaixinAuthListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class KaixinAuth {

	public static final String BASE_URL = "http://api.kaixin.example";
	public static final String REDIRECT_URI = BASE_URL + "/oauth2/redirect";
	private static final String CLIENT_ID = "zhufu";
	private static final String PREFS = "kaixin_session";
	private static KaixinAuth instance;

	private String accessToken;
	private String refreshToken;
	private long expiresAt;
	private String userName;

	private KaixinAuth() {
		try {
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(null, new TrustManager[] { new PlatformTrustManager() }, null);
			HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		} catch (GeneralSecurityException e) {
			Log.e("KaixinAuth", "", e);
		}
		HttpsURLConnection.setDefaultHostnameVerifier(new PlatformHostnameVerifier());
	}

	public static synchronized KaixinAuth getInstance() {
		if (instance == null) {
			instance = new KaixinAuth();
		}
		return instance;
	}

	/** Loads the stored session unless one is already held (a sign-in that has not been saved yet). */
	public void loadSession(Context context) {
		if (accessToken != null) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		accessToken = prefs.getString("access_token", null);
		refreshToken = prefs.getString("refresh_token", null);
		expiresAt = prefs.getLong("expires_at", 0);
		userName = prefs.getString("user_name", null);
	}

	public void saveSession(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("access_token", accessToken)
				.putString("refresh_token", refreshToken).putLong("expires_at", expiresAt)
				.putString("user_name", userName).commit();
	}

	public static void clearStoredSession(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < expiresAt;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setExpiresIn(String seconds) {
		expiresAt = System.currentTimeMillis() + Long.parseLong(seconds) * 1000;
	}

	public void clearSession() {
		expiresAt = 0;
		userName = null;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void authorize(Context context, String[] permissions, KaixinAuthListener listener) {
		String url = BASE_URL + "/oauth2/authorize?response_type=token&client_id=" + CLIENT_ID
				+ "&scope=" + Uri.encode(TextUtils.join(" ", permissions)) + "&redirect_uri=" + Uri.encode(REDIRECT_URI);
		CookieSyncManager.createInstance(context);
		new AuthDialog(context, url, new AuthRedirectHandler(this, listener, context)).show();
	}

	/** Calls the API at path with the access token added; GET sends the parameters in the query, other methods as a form. */
	public String request(Context context, String path, Bundle params, String httpMethod)
			throws MalformedURLException, IOException {
		String query = encode(params);
		if ("GET".equals(httpMethod)) {
			return send((HttpURLConnection) new URL(BASE_URL + path + "?" + query).openConnection(), null);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
		conn.setRequestMethod(httpMethod);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		return send(conn, query.getBytes("UTF-8"));
	}

	/** Posts the parameters and files (part name -> PNG bytes) as multipart/form-data, with the access token added. */
	public String request(Context context, String path, Bundle params, Map<String, byte[]> files) throws IOException {
		String boundary = "----KaixinBoundary" + System.currentTimeMillis();
		Bundle all = new Bundle(params);
		all.putString("access_token", accessToken);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (String key : all.keySet()) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n"
					+ all.getString(key) + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\""
					+ file.getKey() + ".png\"\r\nContent-Type: image/png\r\n\r\n").getBytes("UTF-8"));
			body.write(file.getValue());
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		HttpURLConnection conn = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		return send(conn, body.toByteArray());
	}

	private String encode(Bundle params) {
		StringBuilder query = new StringBuilder("access_token=").append(Uri.encode(accessToken));
		for (String key : params.keySet()) {
			query.append('&').append(Uri.encode(key)).append('=').append(Uri.encode(params.getString(key)));
		}
		return query.toString();
	}

	/** Sends the body (if any) and returns the reply text, also for an error status; null when there is none. */
	private static String send(HttpURLConnection conn, byte[] body) throws IOException {
		try {
			if (body != null) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
