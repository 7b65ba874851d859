/*
 * Holds the integer identifier that Android resource lookups take for the one XML resource named
 * setting.
 */
package com.lanterel.api.connect.android;

public final class R$xml
{
        public static final int setting = 2131034112;
}
