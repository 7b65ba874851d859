/*
 * Overlay that draws nothing and always returns false from drawOverlay.
 */
package com.sydedex.mapapi;

import android.graphics.Canvas;

final class EmptyOverlay extends DrawLayer {

	public EmptyOverlay() {
	}

	@Override
	public final boolean drawOverlay(Canvas canvas, MapView mapView, boolean b) {
		return false;
	}

}
