package com.zalnelix.phone.android.zhufu;

/**
 * Array resource IDs use type byte 0x09. The four entries take indexes 0x0000 to 0x0003, so each
 * constant is unique within this type and, through the type byte, across every other resource
 * class.
 */
public final class R$array {
    public static final int emos   = 0x7f090000; 
    public static final int labels = 0x7f090001; 
    /**
     * The UMageList and UMgenderList names are used as they stand. Their IDs are entries 0x0002
     * and 0x0003 of the array type.
     */
    public static final int UMageList = 0x7f090002; 
    public static final int UMgenderList = 0x7f090003; 
}
