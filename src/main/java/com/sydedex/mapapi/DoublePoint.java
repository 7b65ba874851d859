/*
 * Mutable pair of double coordinates with package-level field access.
 */
package com.sydedex.mapapi;

final class DoublePoint {

    public DoublePoint(double pX, double pY) {
        this.x = pX;
        this.y = pY;
    }

    double x;

    double y;
}
