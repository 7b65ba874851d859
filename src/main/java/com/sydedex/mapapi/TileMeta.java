/*
 * Serializable record of address, label and tag strings, with version defaulting to 1.
 */
package com.sydedex.mapapi;

import java.io.Serializable;

final class TileMeta implements Serializable {
	int version = 1;

	String address;

	String label;

	String tag;

}
