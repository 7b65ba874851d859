// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): whether the map is drawing.
package com.sydedex.mapapi;

final class RenderState {
	static boolean active = true;

	static boolean isActive() {
		return active;
	}
}
