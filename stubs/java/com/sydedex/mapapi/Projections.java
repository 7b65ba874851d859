// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): the current projection and its inverse.
package com.sydedex.mapapi;

final class Projections {
	static ProjectionType current = ProjectionType.projection_900913;

	/** Degrees back from spherical Mercator metres (the inverse of GeoPoint.getProjX/getProjY). */
	static GeoPoint fromProjected(GeoPoint p) {
		double lon = p.getProjX() * 180.0 / 2.003750834E07;
		double lat = Math.atan(Math.exp(p.getProjY() / 2.003750834E07 * Math.PI)) * 360.0 / Math.PI - 90.0;
		return new GeoPoint(p.getProjX(), p.getProjY(), (long) Math.round(lon * 1E6), (long) Math.round(lat * 1E6));
	}
}
