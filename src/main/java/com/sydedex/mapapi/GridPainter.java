package com.sydedex.mapapi;

import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * Paints the background color with a dashed grid; used for the placeholder
 * tile bitmap.
 */
final class GridPainter implements CanvasPainter {

    @Override
    public final void draw(Canvas canvas) {
        Paint p = MapTile.getGridPaint();
        canvas.drawColor(MapTile.getBackgroundColor());
        // Lines fall every 21 px, from 0 to 231: 12 in each direction, each 256 px long to span
        // the 256×256 tile.
        for (int i = 0; i < 235; i += 21) {
            canvas.drawLine(i, 0, i, 256, p);
            canvas.drawLine(0, i, 256, i, p);
        }
    }

}
