// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): something that paints a bitmap.
package com.sydedex.mapapi;

import android.graphics.Canvas;

interface CanvasPainter {
	void draw(Canvas canvas);
}
