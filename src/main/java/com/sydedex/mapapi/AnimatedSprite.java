/*
 * Loops through an array of bitmaps as an animation centred on a point. advanceFrame moves to the
 * next frame and invalidates the area last drawn. drawAt moves those bounds to the new centre and
 * draws the current frame.
 */
package com.sydedex.mapapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

final class AnimatedSprite extends FrameAnimation {

    private MapCore core;

    private Rect bounds;

    private int frameIndex;

    private Bitmap[] bitmaps;

    @Override
    protected final void onStop() {
    }

    @Override
    protected final void advanceFrame() {
        // Wraps to 0 after the last bitmap, so with three bitmaps the index runs 0, 1, 2, 0.
        frameIndex++;
        if (frameIndex >= bitmaps.length) {
            frameIndex = 0;
        }
        core.display.invalidateRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final void drawAt(Canvas c, int x, int y) {
        int w2 = bounds.width() / 2;
        int h2 = bounds.height() / 2;
        bounds.set(x - w2, y - h2, x + w2, y + h2);
        c.drawBitmap(bitmaps[frameIndex], bounds.left, bounds.top, null);
    }

    public final int getWidth() {
        return bitmaps[0].getWidth();
    }

    public final int getHeight() {
        return bitmaps[0].getHeight();
    }

}
