// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): an overlay drawn over the map.
package com.sydedex.mapapi;

import android.graphics.Canvas;

abstract class DrawLayer {
	abstract boolean drawOverlay(Canvas canvas, MapView mapView, boolean shadow);
}
