// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): the projections a GeoPoint knows.
package com.sydedex.mapapi;

enum ProjectionType {
	projection_900913, projection_custBeijing54
}
