// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): a call to a map service (a type only).
package com.sydedex.mapapi;

class ServiceCall {
}
