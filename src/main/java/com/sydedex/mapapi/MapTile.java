/*
 * Holds a tile key and the bitmap shown for it. Every new tile starts on one shared 256x256
 * placeholder painted by GridPainter, until decodeBitmap supplies real image data. The grid paint
 * and the placeholder are static and are created on first use, so all tiles share them.
 * isPlaceholderBitmap compares by reference against that shared bitmap, separately from the
 * isPlaceholder flag.
 */
package com.sydedex.mapapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * A single map tile: its key and the bitmap shown for it.
 */
final class MapTile {

    public TileKey key;

    public Bitmap bitmap;

    private static Paint gridPaint = null;

    private static Bitmap placeholderBitmap = null;

    /**
     * Background fill for the placeholder; GridPainter paints it before drawing the grid lines.
     */
    private static int backgroundColor = Color.rgb(222, 215, 214);

    public boolean isPlaceholder = false;

    private MapTile(MapTile source) {
        key = source.key;
        bitmap = source.bitmap;
        isPlaceholder = source.isPlaceholder;
    }

    public MapTile(TileKey key) {
        this(key, false);
    }

    public MapTile(TileKey key, boolean isPlaceholder) {
        this.key = key;
        bitmap = getPlaceholderBitmap();
        this.isPlaceholder = isPlaceholder;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static void copyFields(MapTile from, MapTile to) {
        to.key = from.key;
        to.bitmap = from.bitmap;
        to.isPlaceholder = from.isPlaceholder;
    }

    public static Paint getGridPaint() {
        if (gridPaint == null) {
            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setAlpha(90);
            // Dashes 2 on and 2.5 off with phase 1, drawn at alpha 90 of 255 for a faint grid.
            DashPathEffect dpe = new DashPathEffect(new float[] { 2f, 2.5f }, 1);
            gridPaint.setPathEffect(dpe);
        }
        return gridPaint;
    }

    public static void copyBitmap(MapTile from, MapTile to) {
        if (from != null && to != null) {
            to.bitmap = from.bitmap;
        }
    }

    public static Bitmap getPlaceholderBitmap() {
        if (placeholderBitmap == null) {
            GridPainter p = new GridPainter();
            BitmapBuilder u = new BitmapBuilder(Bitmap.Config.ARGB_4444);
            u.setSize(256, 256);
            u.paint(p);
            placeholderBitmap = u.build();
        }
        return placeholderBitmap;
    }

    public final void decodeBitmap(byte[] data) {
        int len = data.length;
        Bitmap bmpTile = null;
        try {
            bmpTile = BitmapFactory.decodeByteArray(data, 0, len);
        } catch (Exception e) {
        }
        // A failed or unreadable decode leaves the current bitmap unchanged.
        if (bmpTile != null)
            bitmap = bmpTile;

    }

    /**
     * Shallow copy: the key and bitmap are shared with the source, not duplicated.
     */
    public final Object clone() {
        return new MapTile(this);
    }

    public final boolean isPlaceholderBitmap() {
        return (bitmap == getPlaceholderBitmap());
    }
}
