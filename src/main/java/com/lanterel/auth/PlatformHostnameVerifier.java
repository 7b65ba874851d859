package com.lanterel.auth;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostnames are checked by the platform default verifier.
 */
final  class PlatformHostnameVerifier implements HostnameVerifier {
	
	/**
	 * The default is read on every call, so a later HttpsURLConnection.setDefaultHostnameVerifier
	 * changes what this returns.
	 */
	public boolean verify(String hostname, SSLSession session){
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}

}
