// Stands in for the feedback SDK's HTTP client: posts a record as one form field holding its JSON
// and returns the reply body.
package com.dramenia.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public final class FeedbackHttp {

	/** POST url, form body paramName=<record JSON>; throws on a network error or an HTTP error status. */
	public static String post(JSONObject data, String url, String paramName) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write((paramName + "=" + URLEncoder.encode(data.toString(), "UTF-8")).getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;)
			body.write(buf, 0, n);
		in.close();
		conn.disconnect();
		return body.toString("UTF-8");
	}
}
