package com.zalnelix.phone.android.zhufu;

/**
 * Animation resource IDs. Each ID has the form 0xPPTTEEEE: package byte 0x7f, type byte 0x04 for
 * this class, then a 16-bit entry index. For example, rotate_down 0x7f040000 is entry 0 and
 * rotate_up 0x7f040001 is entry 1.
 */
public final class R$anim {
    public static final int rotate_down = 0x7f040000; 
    public static final int rotate_up   = 0x7f040001; 
}
