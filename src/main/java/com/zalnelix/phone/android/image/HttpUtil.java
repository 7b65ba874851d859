/*
 * Sends GET and POST requests through HttpURLConnection with 15-second connect and read timeouts,
 * logging each IOException through Logger. open() sets up every connection, and body() reads the
 * whole response as a string only for a 2xx status. get and its three aliases return text,
 * openStream hands back the live response stream, and post chooses between a URL-encoded and a
 * multipart body, both built by send().
 */
package com.zalnelix.phone.android.image;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** HTTP over HttpURLConnection; every call gives null on failure or a non-2xx status. */
public final class HttpUtil {

	private static final int TIMEOUT = 15000;

	private HttpUtil() {
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(TIMEOUT);
		c.setReadTimeout(TIMEOUT);
		return c;
	}

	private static String body(HttpURLConnection c, String charset) throws IOException {
		// Integer division maps 200–299 to 2; any other status, such as 304 or 404, gives null
		// without reading the error body.
		if (c.getResponseCode() / 100 != 2)
			return null;
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), charset);
		}
	}

	public static String get(String url, String charset) {
		HttpURLConnection c = null;
		try {
			c = open(url);
			return body(c, charset);
		} catch (IOException e) {
			Logger.log("GET " + url, e);
			return null;
		} finally {
			if (c != null)
				c.disconnect();
		}
	}

	public static String fetchString(String url, String charset) {
		return get(url, charset);
	}

	public static String fetchText(String url, String charset) {
		return get(url, charset);
	}

	public static String getContent(String url, String charset) {
		return get(url, charset);
	}

	/** The response body of a GET, for the caller to close. */
	public static InputStream openStream(String url) {
		try {
			HttpURLConnection c = open(url);
			// The connection is not disconnected here because the returned stream still reads from
			// it; closing that stream is the caller's job.
			return c.getResponseCode() / 100 == 2 ? c.getInputStream() : null;
		} catch (IOException e) {
			Logger.log("GET " + url, e);
			return null;
		}
	}

	/** Form-urlencoded, or multipart/form-data when a value is a File; null values are left out. */
	public static String post(String url, Map<?, ?> params) {
		// A single File anywhere among the values switches the whole request to multipart.
		return send(url, params, params.values().stream().anyMatch(v -> v instanceof File));
	}

	public static String postMultipart(String url, Map<?, ?> params) {
		return send(url, params, true);
	}

	private static String send(String url, Map<?, ?> params, boolean multipart) {
		// Taken from System.nanoTime() in hex after four dashes; each part line adds two more
		// dashes in front of it.
		String boundary = "----" + Long.toHexString(System.nanoTime());
		HttpURLConnection c = null;
		try {
			c = open(url);
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
					: "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				StringBuilder form = new StringBuilder();
				for (Map.Entry<?, ?> e : params.entrySet()) {
					Object v = e.getValue();
					if (v == null)
						continue;
					// URL-encoded pairs are gathered in form and written only after the loop,
					// joined by '&'; e.g. {a=1, b=x y} becomes a=1&b=x+y.
					if (!multipart) {
						form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8))
								.append('=').append(URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8));
						continue;
					}
					// Each part starts with its boundary line and a Content-Disposition header; a
					// File value adds its filename and an octet-stream type, and its bytes are
					// streamed straight from disk.
					String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"";
					if (v instanceof File)
						head += "; filename=\"" + ((File) v).getName() + "\"\r\nContent-Type: application/octet-stream";
					out.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
					if (v instanceof File)
						Files.copy(((File) v).toPath(), out);
					else
						out.write(String.valueOf(v).getBytes(StandardCharsets.UTF_8));
					out.write("\r\n".getBytes(StandardCharsets.UTF_8));
				}
				// One final write: the closing boundary with trailing dashes for multipart, or the
				// whole form string otherwise. The output stream closes before the response is
				// read.
				out.write((multipart ? "--" + boundary + "--\r\n" : form.toString()).getBytes(StandardCharsets.UTF_8));
			}
			// The reply is always decoded as UTF-8, whatever charset the server declares.
			return body(c, "UTF-8");
		} catch (IOException e) {
			Logger.log("POST " + url, e);
			return null;
		} finally {
			if (c != null)
				c.disconnect();
		}
	}
}
