// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): makes a bitmap of a size and paints it.
package com.sydedex.mapapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;

final class BitmapBuilder {
	private final Bitmap.Config config;
	private int width;
	private int height;
	private CanvasPainter painter;

	BitmapBuilder(Bitmap.Config config) {
		this.config = config;
	}

	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	void paint(CanvasPainter painter) {
		this.painter = painter;
	}

	Bitmap build() {
		Bitmap b = Bitmap.createBitmap(width, height, config);
		if (painter != null)
			painter.draw(new Canvas(b));
		return b;
	}
}
