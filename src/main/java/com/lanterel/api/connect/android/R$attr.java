/*
 * Holds the identifiers for six custom view attributes, numbered consecutively from title.
 * R$styleable.TitledView lists these same six values in the same order, so attribute lookups can
 * index into it.
 */
package com.lanterel.api.connect.android;

public final class R$attr
{
        public static final int indicatorLeft = 2130771972;
        public static final int indicatorRight = 2130771973;
        public static final int subtitle = 2130771970;
        public static final int subtitleColor = 2130771971;
        public static final int title = 2130771968;
        public static final int titleColor = 2130771969;
}
