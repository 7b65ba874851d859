/*
 * Lists identifiers for map control elements; it has no behaviour of its own.
 */
package com.sydedex.mapapi;

public enum MapControl {
    enomap,
    ewatermark,
    emarker,
    ecompassback,
    ecommpasspoint,
    eloc1,
    eloc2,
    ezoomin,
    ezoomout,
    ezoomindisable,
    ezoomoutdisable,
    ezoominselected,
    ezoomoutselected;
}
