package com.zalnelix.phone.android.zhufu;

/**
 * Each TitledView_* index is a position in the TitledView array below, not an attribute ID. For
 * example, TitledView_title = 0 selects 0x7f010000, which is R$attr.title.
 */
public final class R$styleable {
    /**
     * indicatorLeft at index 4 maps to 0x7f010004 and indicatorRight at index 5 maps to
     * 0x7f010005. Reordering the array without updating these indexes would read the wrong
     * attribute.
     */
    public static final int TitledView_indicatorLeft = 4; 
    public static final int TitledView_indicatorRight = 5; 
    public static final int TitledView_subtitle = 2; 
    public static final int TitledView_subtitleColor = 3; 
    /**  Title in titledview  */
    public static final int TitledView_title = 0; 
    public static final int TitledView_titleColor = 1; 
    /**
     * The array must stay in ascending attribute-ID order and hold exactly six entries. The
     * indexes 0 to 5 above assume both.
     */
    public static final int[] TitledView = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        0x7f010004, 0x7f010005
        };
}
