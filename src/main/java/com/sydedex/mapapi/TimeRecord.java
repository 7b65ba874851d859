/*
 * Serializable counter with a start time and an interval defaulting to 2; nowSeconds gives epoch
 * seconds truncated to int.
 */
package com.sydedex.mapapi;

import java.io.Serializable;

final class TimeRecord implements Serializable {

    int count = 0;

    long start = 0;

    long interval = 2;

    /**
     * Current time in seconds.
     */
    public static int nowSeconds() {
        return (int) ((System.currentTimeMillis()) / 1000);
    }

}
