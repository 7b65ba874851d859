/*
 * Holds the integer identifiers for four array resources. Their values run consecutively from emos
 * upward, not in the order the fields are written.
 */
package com.lanterel.api.connect.android;

public final class R$array
{
        public static final int UMageList = 2131296258;
        public static final int UMgenderList = 2131296259;
        public static final int emos = 2131296256;
        public static final int labels = 2131296257;
}
