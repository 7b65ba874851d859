package com.sydedex.mapapi;

import android.graphics.PointF;

/**
 * Identifies a tile by its column, row and zoom level.
 */
final class TileKey {

    /**
     * POWERS[n] is 2^n for n from 0 to 20, so toString needs zoom of at most 21.
     */
    private final static int[] POWERS = { 1, 2, 4, 8, 16, 32, 64, 128, 256,
            512, 1024, 2048, 4096, 8192, 16384, 32768, 65536, 131072, 262144,
            524288, 1048576 };

    /**
     * The x index of this tile.
     */
    public final int tileX;

    /**
     * The y index of this tile.
     */
    public final int tileY;

    /**
     * The zoom level of this tile.
     */
    public final int zoom;

    /**
     * center is not part of equals or hashCode. A copy shares the same PointF.
     */
    public PointF center;

    public TileKey(int tileX, int tileY, int zoom) {
        this.tileX = tileX;
        this.tileY = tileY;
        this.zoom = zoom;
    }

    private TileKey(TileKey source) {
        this.tileX = source.tileX;
        this.tileY = source.tileY;
        this.zoom = source.zoom;
        this.center = source.center;
    }

    public final TileKey copy() {
        return new TileKey(this);
    }

    /**
     * level is not part of equals or hashCode, and copy() does not carry it over.
     */
    private int level;

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }

    public final Object clone() {
        return copy();
    }

    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != this.getClass())
            return false;

        TileKey other = (TileKey) obj;
        return (tileX == other.tileX && tileY == other.tileY && zoom == other.zoom);
    }

    public final int hashCode() {
        return (7 * tileX) + (11 * tileY) + (13 * zoom);
    }

    /**
     * Builds the key string: one digit per zoom level, from the highest bit
     * down, combining the x bit (1) and the y bit (2).
     */
    public final String toString() {
        String outKey = "";
        // One digit per level from the top bit down. tileX 3, tileY 1, zoom 2 gives "13". Zoom 0
        // gives "".
        for (int n = zoom - 1; n >= 0; n--) {

            int digit = 0;
            if ((POWERS[n] & tileX) != 0)
                digit += 1;
            if ((POWERS[n] & tileY) != 0)
                digit += 2;
            outKey = outKey + digit;
        }
        return outKey;
    }
}
