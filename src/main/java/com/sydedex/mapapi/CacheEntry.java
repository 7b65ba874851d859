package com.sydedex.mapapi;

final class CacheEntry {

    public Object value;

    public long timestamp;

    private CacheEntry() {
    }

    CacheEntry(byte marker) {
        this();
    }

}
