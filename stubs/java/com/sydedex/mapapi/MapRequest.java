// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): a pending request of the map (a type only).
package com.sydedex.mapapi;

final class MapRequest {
}
