/*
 * Holds the integer identifiers that Android resource lookups take for two animation resources.
 */
package com.lanterel.api.connect.android;

public final class R$anim
{
        public static final int rotate_down = 2130968576;
        public static final int rotate_up = 2130968577;
}
