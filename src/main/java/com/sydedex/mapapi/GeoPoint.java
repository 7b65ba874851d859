/*
 * Holds a map position as longitude and latitude in microdegrees, plus projected x and y that are
 * filled in lazily. Long.MIN_VALUE and Double.MIN_VALUE mark values that are unset. Projected
 * values depend on the global Projections.current: Beijing54 falls back to plain degrees, while
 * 900913 computes Mercator values once and caches them. The static tables hold resolution, scale
 * and tile size for each of 21 zoom levels.
 */
package com.sydedex.mapapi;

public final class GeoPoint {

    /**
     * Long.MIN_VALUE means unset; PendingTask.submit checks for it to decide whether to convert
     * from projected coordinates.
     */
    private long lonMicro = Long.MIN_VALUE;

    private long latMicro = Long.MIN_VALUE;

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one, and here marks an
     * unset projected coordinate.
     */
    private double projX = Double.MIN_VALUE;

    private double projY = Double.MIN_VALUE;

    // one entry per zoom level
    final static double[] RESOLUTIONS = new double[] { 0.7111111111111111, 1.4222222222222223,
            2.8444444444444446, 5.688888888888889, 11.377777777777778, 22.755555555555556,
            45.51111111111111, 91.02222222222223, 182.04444444444445, 364.0888888888889,
            728.1777777777778, 1456.3555555555556, 2912.711111111111, 5825.422222222222,
            11650.844444444445, 23301.68888888889, 46603.37777777778, 93206.75555555556,
            186413.51111111112, 372827.02222222224, 745654.0444444445 };

    // one entry per zoom level
    final static double[] SCALES = new double[] { 40.74366543152521, 81.48733086305042,
            162.97466172610083, 325.94932345220167, 651.8986469044033, 1303.7972938088067,
            2607.5945876176133, 5215.189175235227, 10430.378350470453, 20860.756700940907,
            41721.51340188181, 83443.02680376363, 166886.05360752725, 333772.1072150545,
            667544.214430109, 1.335088428860218E06, 2.670176857720436E06, 5.340353715440872E06,
            1.0680707430881744E07, 2.136141486176349E07, 4.272282972352698E07 };

    // one entry per zoom level
    final static IntPoint[] TILE_SIZES = new IntPoint[] {

    new IntPoint(128, 128), new IntPoint(256, 256), new IntPoint(512, 512), new IntPoint(1024, 1024),
            new IntPoint(2048, 2048), new IntPoint(4096, 4096), new IntPoint(8192, 8192),
            new IntPoint(16384, 16384), new IntPoint(32768, 32768), new IntPoint(65536, 65536),
            new IntPoint(131072, 131072), new IntPoint(262144, 262144), new IntPoint(524288, 524288),
            new IntPoint(1048576, 1048576), new IntPoint(2097152, 2097152),
            new IntPoint(4194304, 4194304), new IntPoint(8388608, 8388608),
            new IntPoint(16777216, 16777216), new IntPoint(33554432, 33554432),
            new IntPoint(67108864, 67108864),
            new IntPoint(134217728, 134217728)
    };

    /**
     * Construct a GeoPoint object in microdegrees
     * 
     * @param longitudeMicro
     *            longitude coordinate, in microdegrees (degrees * 1E6)
     * @param latitudeMicro
     *            latitude coordinate, in microdegrees (degrees * 1E6)
     */
    public GeoPoint(long longitudeMicro, long latitudeMicro) {
        this.lonMicro = longitudeMicro;
        this.latMicro = latitudeMicro;
    }

    /**
     * Construct a GeoPoint object in microdegrees
     * 
     * @param longitudeE6
     *            longitude coordinate, in microdegrees (degrees * 1E6)
     * @param latitudeE6
     *            latitude coordinate, in microdegrees (degrees * 1E6)
     */
    public GeoPoint(int longitudeE6, int latitudeE6) {
        this.lonMicro = longitudeE6;
        this.latMicro = latitudeE6;
    }

    public GeoPoint() {
        this.lonMicro = 0;
        this.latMicro = 0;
    }

    /**
     * Copies all four stored values as they are, unset markers included, so copy() carries a
     * cached projection over.
     */
    GeoPoint(double x, double y, long l, long lat) {
        this.projX = x;
        this.projY = y;
        this.lonMicro = l;
        this.latMicro = lat;

    }

    /**
     * Construct a GeoPoint object in either degrees (isc2l == true) or
     * projection coordinates (isc2l == false)
     * 
     * @param x
     *            first coordinate
     * @param y
     *            second coordinate
     * @param isc2l
     *            true for degrees, false for projection coordinates
     */
    GeoPoint(double x, double y, boolean isc2l) {

        // When true, degrees are scaled by 1E6 and truncated, so 2.5 becomes 2500000, and the
        // projected fields stay unset. When false, only projX and projY are set and the
        // microdegrees stay Long.MIN_VALUE.
        if (isc2l) {
            this.lonMicro = (long) (x * 1E6);
            this.latMicro = (long) (y * 1E6);
        } else {
            this.projX = x;
            this.projY = y;
        }
    }

    /**
     * Narrows to int; microdegrees within ±180 degrees fit, and getLatitudeMicro returns the full
     * long.
     */
    public final int getLatitudeE6() {
        return (int) this.latMicro;
    }

    final void setProjY(double projY) {
        this.projY = projY;
    }

    public final int getLongitudeE6() {
        return (int) this.lonMicro;
    }

    final void setProjX(double projX) {
        this.projX = projX;
    }

    public final long getLatitudeMicro() {
        return this.latMicro;
    }

    public final long getLongitudeMicro() {
        return this.lonMicro;
    }

    final double getProjY() {
        double y;
        // Beijing54 returns the stored projected value if set, otherwise the latitude in plain
        // degrees, without caching it.
        if (Projections.current == ProjectionType.projection_custBeijing54) {
            if (this.projY != Double.MIN_VALUE) {
                y = this.projY;
            } else {
                y = MapUtils.microToDegrees(this.latMicro);
            }
        } else {
            // Any projection other than 900913 returns projY as stored, which may be the unset
            // marker.
            if (Projections.current == ProjectionType.projection_900913
                    && this.projY == Double.MIN_VALUE) {
                // Converts the log-tan term from radians to degrees, then scales it by
                // 20037508.34/180 metres per degree. Latitude 0 gives 0, and latitude 45 gives
                // about 5621521.
                this.projY = Math.log(Math.tan((MapUtils.microToDegrees(this.latMicro) + 90.0)
                        * 3.141592653589793 / 360.0)) / 0.017453292519943295 * 2.003750834E07 / 180.0;
            }
            y = this.projY;
        }
        return y;
    }

    final double getProjX() {
        double x;
        if (Projections.current == ProjectionType.projection_custBeijing54) {
            if (this.projX != Double.MIN_VALUE) {
                x = this.projX;
            } else {
                x = MapUtils.microToDegrees(this.lonMicro);
            }
        } else {
            if (Projections.current == ProjectionType.projection_900913
                    && this.projX == Double.MIN_VALUE) {
                // Linear scaling: 180 degrees maps to 20037508.34, so 90 degrees gives about
                // 10018754.
                this.projX = MapUtils.microToDegrees(this.lonMicro) * 2.003750834E07 / 180.0;
            }
            x = this.projX;
        }
        return x;
    }

    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != this.getClass())
            return false;

        GeoPoint other = (GeoPoint) obj;
        // Calling getProjX and getProjY can compute and cache projections on both points, and the
        // result depends on the current projection.
        return this.getProjX() == other.getProjX() && this.getProjY() == other.getProjY()
                && this.lonMicro == other.lonMicro
                && this.latMicro == other.latMicro;
    }

    public final int hashCode() {
        // Uses only the microdegrees, so points that are equal share a hash code; the int cast
        // cuts off the high bits of the long sum.
        return (int) ((7 * lonMicro) + (11 * latMicro));
    }

    public final String toString() {
        return lonMicro + "," + latMicro;

    }

    final GeoPoint copy() {
        return new GeoPoint(this.projX, this.projY, this.lonMicro, this.latMicro);
    }

}
