// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): a pixel or tile position.
package com.sydedex.mapapi;

public final class PixelPoint {
	public int x;
	public int y;
}
