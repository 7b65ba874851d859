/*
 * Maps style and theme resource names to the integer identifiers that Android theme and view-style
 * lookups take. Values span commentRatingBar's 2131427328 to Theme_IOSched's 2131427354. Because
 * the fields are sorted by name, a field's position says nothing about its value.
 */
package com.lanterel.api.connect.android;

public final class R$style
{
        public static final int NormalTextStyle = 2131427333;
        public static final int NormalTextStyleRed = 2131427337;
        public static final int NormalTextStyleWhite = 2131427332;
        public static final int PriceTextStyleRed = 2131427331;
        public static final int SmallTextStyle = 2131427336;
        public static final int TabTextStyle = 2131427334;
        public static final int TabTextStyleBlack = 2131427335;
        public static final int Theme_CustomDialog = 2131427338;
        public static final int Theme_IOSched = 2131427354;
        public static final int TitleStyle = 2131427329;
        public static final int TitleStyleRed = 2131427330;
        public static final int bottom_toolbar_style = 2131427348;
        public static final int chat_content = 2131427346;
        public static final int chat_portrait_mask = 2131427343;
        public static final int chat_time = 2131427347;
        /**
         * commentRatingBar takes the lowest value, 2131427328, and TitleStyle, TitleStyleRed and
         * PriceTextStyleRed follow at 2131427329 through 2131427331.
         */
        public static final int commentRatingBar = 2131427328;
        /**
         * detail_btn_left, detail_btn_middle and detail_btn_right take the consecutive values
         * 2131427349 through 2131427351.
         */
        public static final int detail_btn_left = 2131427349;
        public static final int detail_btn_middle = 2131427350;
        public static final int detail_btn_right = 2131427351;
        public static final int main_tab_bottom = 2131427339;
        public static final int search_radiobutton_share = 2131427352;
        public static final int search_radiobutton_user = 2131427353;
        public static final int small_portrait = 2131427344;
        public static final int small_portrait_mask = 2131427345;
        public static final int userinfo_panel_textview_count = 2131427341;
        public static final int userinfo_panel_textview_title = 2131427340;
        public static final int userinfo_square_cell = 2131427342;
}
