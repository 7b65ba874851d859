// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): an integer size or position.
package com.sydedex.mapapi;

final class IntPoint {
	final int x;
	final int y;

	IntPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
