/*
 * Cached value paired with the timestamp used for cache ordering and expiry.
 */
package com.sydedex.mapapi;

final class CacheEntry {

    public Object value;

    public long timestamp;

    CacheEntry() {
    }

}
