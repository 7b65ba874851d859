/*
 * Checks server certificate chains by passing them to the first X509TrustManager from a
 * TrustManagerFactory built with the default algorithm and initialised with a null KeyStore. A new
 * factory is created on every server check. Client chain checks return without doing any work.
 */
package com.lanterel.auth;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Server chains are checked against the platform default trust store; client chains are not
 * checked.
 */
final  class PlatformTrustManager implements X509TrustManager {
	
	@Override
	public X509Certificate[] getAcceptedIssuers(){
		return null;
	}
	@Override
	public void checkClientTrusted(X509Certificate[] certs, String authType){
	}
	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		systemTrustManager().checkServerTrusted(certs, authType);
	}

	// Validates chains against the platform's default trust store.
	private static X509TrustManager systemTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapping keeps the checkServerTrusted signature, so a setup failure reaches the
			// caller as a rejected chain.
			throw new CertificateException(e);
		}
		// If the factory offers no X509TrustManager, the check fails rather than passing.
		throw new CertificateException("No default X509TrustManager available");
	}

}
