/*
 * Maps each color resource name to the integer identifier that Android resource lookups take, and
 * the color itself is resolved from that number at run time. Every value lies between null_color's
 * 2131165184 and SelectedColor's 2131165266. The fields are sorted by name, capitalised names
 * first, rather than by value.
 */
package com.lanterel.api.connect.android;

/**
 * Java treats each static final int with a constant initializer as a compile-time constant and
 * copies its value into any code that reads it. A changed number here therefore reaches a caller
 * only after that caller is recompiled as well.
 */
public final class R$color
{
        /**
         * The nine capitalised names hold the top of the range, 2131165258 through 2131165266,
         * even though they come first in the source.
         */
        public static final int AppBackgroundColor = 2131165258;
        public static final int BgColor = 2131165264;
        public static final int BgColorNotify = 2131165265;
        public static final int SelectedColor = 2131165266;
        /**
         * In value order the text colors run Black 2131165259, White 2131165260, Blue 2131165261,
         * Gray 2131165262 and Red 2131165263, so their alphabetical listing here is not their
         * numeric order.
         */
        public static final int TextColorBlack = 2131165259;
        public static final int TextColorBlue = 2131165261;
        public static final int TextColorGray = 2131165262;
        public static final int TextColorRed = 2131165263;
        public static final int TextColorWhite = 2131165260;
        public static final int account_item_name = 2131165251;
        public static final int blog_item_content_light_text = 2131165215;
        public static final int blog_item_content_text = 2131165211;
        public static final int blog_item_from_text = 2131165213;
        public static final int blog_item_nickname_text = 2131165208;
        public static final int blog_item_redirect_text = 2131165214;
        public static final int blog_item_sub_content_text = 2131165212;
        /**
         * blog_item_time_text_new (2131165210) is one above blog_item_time_text_old (2131165209)
         * although it is listed first, another case where name order differs from value order.
         */
        public static final int blog_item_time_text_new = 2131165210;
        public static final int blog_item_time_text_old = 2131165209;
        public static final int chat_load_more = 2131165197;
        public static final int chat_time_text = 2131165198;
        public static final int comment_item_content = 2131165250;
        public static final int comment_item_name = 2131165248;
        public static final int comment_item_time = 2131165249;
        /**
         * In value order the detail_ colors run name, remark, content, content_rt, redirect_rt,
         * redirect, comment_rt, comment, updated_from, toolbar_text and progress, covering
         * 2131165236 through 2131165246.
         */
        public static final int detail_comment = 2131165243;
        public static final int detail_comment_rt = 2131165242;
        public static final int detail_content = 2131165238;
        public static final int detail_content_rt = 2131165239;
        public static final int detail_name = 2131165236;
        public static final int detail_progress = 2131165246;
        public static final int detail_redirect = 2131165241;
        public static final int detail_redirect_rt = 2131165240;
        public static final int detail_remark = 2131165237;
        public static final int detail_toolbar_text = 2131165245;
        public static final int detail_updated_from = 2131165244;
        public static final int download_btn_color = 2131165185;
        public static final int download_text_color = 2131165189;
        public static final int downloading_btn_color = 2131165188;
        public static final int edit_bg = 2131165216;
        public static final int edit_delword_text = 2131165218;
        public static final int edit_extra_feature_desc = 2131165219;
        public static final int edit_text = 2131165217;
        public static final int fan_item_btn_text = 2131165232;
        public static final int fan_item_name_text = 2131165230;
        public static final int fan_item_num_text = 2131165231;
        public static final int fan_item_summary_text = 2131165229;
        public static final int group_item_text = 2131165205;
        public static final int index_item_text_light = 2131165255;
        public static final int index_item_text_nor = 2131165254;
        public static final int index_item_title = 2131165256;
        public static final int list_more_item_text = 2131165234;
        public static final int maintab_button_text = 2131165206;
        public static final int maintab_button_text_sel = 2131165207;
        public static final int more_item_text = 2131165233;
        public static final int myinfo_account_title_text = 2131165221;
        public static final int myinfo_address_text = 2131165222;
        public static final int myinfo_email_text = 2131165223;
        public static final int myinfo_info_button_text = 2131165224;
        public static final int myinfo_name_text = 2131165220;
        public static final int new_blog_toast_text = 2131165204;
        /**
         * null_color carries the lowest value in the class, 2131165184. It is an ordinary
         * identifier like the others, not a null or zero value.
         */
        public static final int null_color = 2131165184;
        public static final int pull_text = 2131165191;
        public static final int read_mode_text = 2131165252;
        public static final int read_mode_title = 2131165253;
        public static final int receive_msg_text = 2131165196;
        public static final int search_input_text = 2131165225;
        public static final int search_readio_text = 2131165226;
        /**
         * send_msg, send_msg_disable and send_msg_text take the consecutive values 2131165193 to
         * 2131165195, just as the two voice_titlebar_btn_text entries take 2131165200 and
         * 2131165201.
         */
        public static final int send_msg = 2131165193;
        public static final int send_msg_disable = 2131165194;
        public static final int send_msg_text = 2131165195;
        public static final int square_item_text = 2131165227;
        public static final int switch_user_login_btn = 2131165257;
        public static final int titlebar_button_text = 2131165203;
        public static final int titlebar_title_text = 2131165202;
        public static final int toast_text = 2131165235;
        public static final int topic_item_text = 2131165228;
        public static final int topic_text = 2131165247;
        public static final int update_btn_color = 2131165186;
        public static final int using_btn_color = 2131165187;
        public static final int using_text_color = 2131165190;
        public static final int voice_titlebar_btn_text = 2131165200;
        public static final int voice_titlebar_btn_text_disable = 2131165201;
        public static final int white = 2131165199;
        public static final int write_msg_text = 2131165192;
}
