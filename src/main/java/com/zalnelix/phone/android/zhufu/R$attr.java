package com.zalnelix.phone.android.zhufu;

/**
 * Attribute IDs use type byte 0x01. R$styleable.TitledView lists these same six values in
 * ascending order, and its index constants depend on that order.
 */
public final class R$attr {
    /**  Subtitle in titledview  */
    public static final int subtitle      = 0x7f010002; 
    /**
     * subtitleColor 0x7f010003 sits at position 3 in R$styleable.TitledView, which is why
     * TitledView_subtitleColor is 3.
     */
    public static final int subtitleColor = 0x7f010003; 
    /**  Title in titledview  */
    public static final int title      = 0x7f010000; 
    public static final int titleColor = 0x7f010001; 
    /**
     * indicatorLeft and indicatorRight, entries 4 and 5, are the last two slots of
     * R$styleable.TitledView.
     */
    public static final int indicatorLeft = 0x7f010004; 
    public static final int indicatorRight = 0x7f010005; 
}
