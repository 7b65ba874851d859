// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): told which point of the map was tapped.
package com.sydedex.mapapi;

interface UserItemClickListener {
	void onItemClick(GeoPoint point);
}
