/*
 * Single instance, created on first use, that holds fixed service host URLs and exposes them
 * through getters.
 */
package com.sydedex.mapapi;

final class UrlConfig {

	// emap
	private String emapHost = "http://emap0.maps.example";

	// tile
	private String tileHost = "http://tm.maps.example";

	// search
	private String searchHost = "http://search1.maps.example:80";

	/**
	 * Holds the same URL as searchHost.
	 */
	private String searchHostBackup = "http://search1.maps.example:80";

	private String dsHost = "http://ds.maps.example:8888";

	/**
	 * Null until the first getInstance call creates it; later calls return that same object.
	 */
	private static UrlConfig config;


	private UrlConfig() {
	}

	public static UrlConfig getInstance() {

		if (config == null)
			config = new UrlConfig();

		return config;
	}

	public final String getEmapHost() {
		return emapHost;
	}

	public final String getTileHost() {
		return tileHost;
	}

	public final String getSearchHost() {
		return searchHost;
	}

	public final String getSearchHostBackup() {
		return searchHostBackup;
	}

	public final String getDsHost() {
		return dsHost;
	}

}
