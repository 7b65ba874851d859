package com.zalnelix.phone.android.zhufu;

/**
 * Menu resource IDs use type byte 0x0c. home is the only entry, at index 0.
 */
public final class R$menu {
    public static final int home = 0x7f0c0000; 
}
