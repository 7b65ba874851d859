/*
 * Lists the integer identifiers for dimension resources, the numbers that Android resource lookups
 * resolve to sizes, paddings and margins. Values run from button_height at 2131230720 to
 * wirte_msg_item_height at 2131230764. The fields are sorted by name rather than by value.
 */
package com.lanterel.api.connect.android;

public final class R$dimen
{
        /**
         * The bottom_tab_ group sits at the start of the range, right after button_height:
         * font_size is 2131230721, padding_up is 2131230722 and padding_drawable is 2131230723.
         */
        public static final int bottom_tab_font_size = 2131230721;
        public static final int bottom_tab_padding_drawable = 2131230723;
        public static final int bottom_tab_padding_up = 2131230722;
        public static final int button_height = 2131230720;
        public static final int dialog_updateversion_height = 2131230755;
        public static final int dialog_updateversion_width = 2131230754;
        public static final int emotion_item_view_height = 2131230734;
        public static final int group_item_height = 2131230736;
        /**
         * marginMedium, at 2131230763, is the second-highest value, one below
         * wirte_msg_item_height, although it appears in the middle of the alphabetical listing.
         */
        public static final int marginMedium = 2131230763;
        public static final int new_blog_size = 2131230733;
        public static final int searchbar_marginright = 2131230760;
        public static final int searchbar_padding = 2131230756;
        public static final int searchbar_paddingleft = 2131230758;
        public static final int searchbar_paddingright = 2131230759;
        public static final int searchbar_radiobutton_padding = 2131230761;
        public static final int searchbar_radiobutton_padding_user = 2131230762;
        public static final int searchbar_textsize = 2131230757;
        public static final int splash_test_center_margin_right = 2131230735;
        /**
         * By value the square_ fields run pic_width 2131230739, pic_height 740, item_width 741,
         * padding_left 742, padding_top 743, horizontalSpacing 744, verticalSpacing 745,
         * page_item_padding 746 and height 747.
         */
        public static final int square_height = 2131230747;
        public static final int square_horizontalSpacing = 2131230744;
        public static final int square_item_width = 2131230741;
        public static final int square_padding_left = 2131230742;
        public static final int square_padding_top = 2131230743;
        public static final int square_page_item_padding = 2131230746;
        public static final int square_pic_height = 2131230740;
        public static final int square_pic_width = 2131230739;
        public static final int square_verticalSpacing = 2131230745;
        public static final int sta_height = 2131230726;
        public static final int suggestion_item_height = 2131230737;
        public static final int suggestion_item_title_height = 2131230738;
        public static final int switch_logo_bottom_padding = 2131230724;
        public static final int title_height = 2131230732;
        public static final int toolbar_height = 2131230752;
        public static final int toolbar_padding_top = 2131230753;
        public static final int updatebar_content_height = 2131230749;
        public static final int updatebar_height = 2131230748;
        public static final int updatebar_padding = 2131230750;
        public static final int userinfo_center_square_height = 2131230751;
        public static final int widget_content_margin_left = 2131230730;
        public static final int widget_content_margin_top = 2131230729;
        /**
         * widget_height (2131230725) and widget_logo_size (2131230731) bracket the widget_ block
         * in value, with sta_height taking 2131230726 in between.
         */
        public static final int widget_height = 2131230725;
        public static final int widget_logo_size = 2131230731;
        public static final int widget_write_margin_left = 2131230728;
        public static final int widget_write_margin_top = 2131230727;
        public static final int wirte_msg_item_height = 2131230764;
}
