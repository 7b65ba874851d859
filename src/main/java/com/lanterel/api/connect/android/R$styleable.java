/*
 * Pairs the TitledView attribute list with index constants into it, so each TitledView_ constant
 * gives the position of its attribute within that array.
 */
package com.lanterel.api.connect.android;

public final class R$styleable
{
        /**
         * The order of this array must match the index constants: TitledView_indicatorLeft is 4,
         * and TitledView[4] is 2130771972, the same number as R$attr.indicatorLeft.
         */
        public static final int[] TitledView = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973 };
        public static final int TitledView_indicatorLeft = 4;
        public static final int TitledView_indicatorRight = 5;
        public static final int TitledView_subtitle = 2;
        public static final int TitledView_subtitleColor = 3;
        public static final int TitledView_title = 0;
        public static final int TitledView_titleColor = 1;
}
