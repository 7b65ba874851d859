/*
 * Holds the single integer identifier that Android menu inflation takes for the home menu
 * resource.
 */
package com.lanterel.api.connect.android;

public final class R$menu
{
        public static final int home = 2131492864;
}
