package com.zalnelix.phone.android.zhufu;

/**
 * XML resource IDs use type byte 0x05. setting is the only entry, at index 0.
 */
public final class R$xml {
    public static final int setting   = 0x7f050000; 
}
