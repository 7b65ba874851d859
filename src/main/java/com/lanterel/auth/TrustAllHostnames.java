package com.lanterel.auth;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Despite the name, hostnames are checked by the platform default verifier.
 */
final  class TrustAllHostnames implements HostnameVerifier {
	
	public TrustAllHostnames(KaixinAuth pKaixinAuth) {
	}
	public boolean verify(String hostname, SSLSession session){
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}

}
