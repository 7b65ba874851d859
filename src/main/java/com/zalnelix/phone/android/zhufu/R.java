package com.zalnelix.phone.android.zhufu;

public final class R {
    /**
     * Animation resource IDs. Each ID has the form 0xPPTTEEEE: package byte 0x7f, type byte 0x04 for
     * this class, then a 16-bit entry index. For example, rotate_down 0x7f040000 is entry 0 and
     * rotate_up 0x7f040001 is entry 1.
     */
    public static final class anim {
        public static final int rotate_down = 0x7f040000; 
        public static final int rotate_up   = 0x7f040001; 
    }
    /**
     * Array resource IDs use type byte 0x09. The four entries take indexes 0x0000 to 0x0003, so each
     * constant is unique within this type and, through the type byte, across every other resource
     * class.
     */
    public static final class array {
        public static final int emos   = 0x7f090000; 
        public static final int labels = 0x7f090001; 
        /**
         * The UMageList and UMgenderList names are used as they stand. Their IDs are entries 0x0002
         * and 0x0003 of the array type.
         */
        public static final int UMageList = 0x7f090002; 
        public static final int UMgenderList = 0x7f090003; 
    }
    /**
     * Attribute IDs use type byte 0x01. R$styleable.TitledView lists these same six values in
     * ascending order, and its index constants depend on that order.
     */
    public static final class attr {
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
    /**
     * Color resource IDs use type byte 0x07. Entry indexes here are not in name order:
     * AppBackgroundColor is entry 0x4a while null_color is entry 0x00. Never infer one ID from a
     * neighbouring name.
     */
    public static final class color {
        /**
         * These are static final int compile-time constants, so Java copies each value into every
         * class that reads it. A changed ID only takes effect in callers that are recompiled against
         * the new value.
         */
        public static final int AppBackgroundColor = 0x7f07004a; 
        public static final int BgColor = 0x7f070050; 
        public static final int BgColorNotify = 0x7f070051; 
        public static final int SelectedColor = 0x7f070052; 
        public static final int TextColorBlack = 0x7f07004b; 
        public static final int TextColorBlue = 0x7f07004d; 
        public static final int TextColorGray = 0x7f07004e; 
        public static final int TextColorRed = 0x7f07004f; 
        public static final int TextColorWhite = 0x7f07004c; 
        public static final int account_item_name = 0x7f070043; 
        public static final int blog_item_content_light_text = 0x7f07001f; 
        public static final int blog_item_content_text = 0x7f07001b; 
        public static final int blog_item_from_text = 0x7f07001d; 
        public static final int blog_item_nickname_text = 0x7f070018; 
        public static final int blog_item_redirect_text = 0x7f07001e; 
        public static final int blog_item_sub_content_text = 0x7f07001c; 
        public static final int blog_item_time_text_new = 0x7f07001a; 
        public static final int blog_item_time_text_old = 0x7f070019; 
        public static final int chat_load_more = 0x7f07000d; 
        public static final int chat_time_text = 0x7f07000e; 
        public static final int comment_item_content = 0x7f070042; 
        public static final int comment_item_name = 0x7f070040; 
        public static final int comment_item_time = 0x7f070041; 
        public static final int detail_comment = 0x7f07003b; 
        public static final int detail_comment_rt = 0x7f07003a; 
        public static final int detail_content = 0x7f070036; 
        public static final int detail_content_rt = 0x7f070037; 
        public static final int detail_name = 0x7f070034; 
        public static final int detail_progress = 0x7f07003e; 
        public static final int detail_redirect = 0x7f070039; 
        public static final int detail_redirect_rt = 0x7f070038; 
        public static final int detail_remark = 0x7f070035; 
        public static final int detail_toolbar_text = 0x7f07003d; 
        public static final int detail_updated_from = 0x7f07003c; 
        public static final int download_btn_color = 0x7f070001; 
        public static final int download_text_color = 0x7f070005; 
        public static final int downloading_btn_color = 0x7f070004; 
        public static final int edit_bg = 0x7f070020; 
        public static final int edit_delword_text = 0x7f070022; 
        public static final int edit_extra_feature_desc = 0x7f070023; 
        public static final int edit_text = 0x7f070021; 
        public static final int fan_item_btn_text = 0x7f070030; 
        public static final int fan_item_name_text = 0x7f07002e; 
        public static final int fan_item_num_text = 0x7f07002f; 
        public static final int fan_item_summary_text = 0x7f07002d; 
        public static final int group_item_text = 0x7f070015; 
        public static final int index_item_text_light = 0x7f070047; 
        public static final int index_item_text_nor = 0x7f070046; 
        public static final int index_item_title = 0x7f070048; 
        public static final int list_more_item_text = 0x7f070032; 
        public static final int maintab_button_text = 0x7f070016; 
        public static final int maintab_button_text_sel = 0x7f070017; 
        public static final int more_item_text = 0x7f070031; 
        public static final int myinfo_account_title_text = 0x7f070025; 
        public static final int myinfo_address_text = 0x7f070026; 
        public static final int myinfo_email_text = 0x7f070027; 
        public static final int myinfo_info_button_text = 0x7f070028; 
        public static final int myinfo_name_text = 0x7f070024; 
        public static final int new_blog_toast_text = 0x7f070014; 
        /**
         * null_color holds entry 0x0000, the lowest color index. It is still a nonzero int because the
         * package and type bytes make it 0x7f070000.
         */
        public static final int null_color = 0x7f070000; 
        public static final int pull_text = 0x7f070007; 
        public static final int read_mode_text = 0x7f070044; 
        public static final int read_mode_title = 0x7f070045; 
        public static final int receive_msg_text = 0x7f07000c; 
        public static final int search_input_text = 0x7f070029; 
        public static final int search_readio_text = 0x7f07002a; 
        public static final int send_msg = 0x7f070009; 
        public static final int send_msg_disable = 0x7f07000a; 
        public static final int send_msg_text = 0x7f07000b; 
        public static final int square_item_text = 0x7f07002b; 
        public static final int switch_user_login_btn = 0x7f070049; 
        public static final int titlebar_button_text = 0x7f070013; 
        public static final int titlebar_title_text = 0x7f070012; 
        public static final int toast_text = 0x7f070033; 
        public static final int topic_item_text = 0x7f07002c; 
        public static final int topic_text = 0x7f07003f; 
        public static final int update_btn_color = 0x7f070002; 
        public static final int using_btn_color = 0x7f070003; 
        public static final int using_text_color = 0x7f070006; 
        public static final int voice_titlebar_btn_text = 0x7f070010; 
        public static final int voice_titlebar_btn_text_disable = 0x7f070011; 
        public static final int white = 0x7f07000f; 
        public static final int write_msg_text = 0x7f070008; 
        public static final int main_tab_text = 0x7f070200;
    }
    /**
     * Dimension resource IDs use type byte 0x08. button_height is entry 0 and wirte_msg_item_height is
     * entry 0x2c, so this type spans 45 entries.
     */
    public static final class dimen {
        public static final int bottom_tab_font_size   = 0x7f080001; 
        public static final int bottom_tab_padding_drawable = 0x7f080003; 
        public static final int bottom_tab_padding_up = 0x7f080002; 
        /**
         * A dimension ID only names the value. Resolving it into pixels happens through the Android
         * Resources API, not in this class.
         */
        public static final int button_height = 0x7f080000; 
        public static final int dialog_updateversion_height = 0x7f080023; 
        public static final int dialog_updateversion_width = 0x7f080022; 
        public static final int emotion_item_view_height = 0x7f08000e; 
        public static final int group_item_height = 0x7f080010; 
        public static final int marginMedium = 0x7f08002b; 
        public static final int new_blog_size = 0x7f08000d; 
        public static final int searchbar_marginright = 0x7f080028; 
        public static final int searchbar_padding = 0x7f080024; 
        public static final int searchbar_paddingleft = 0x7f080026; 
        public static final int searchbar_paddingright = 0x7f080027; 
        public static final int searchbar_radiobutton_padding = 0x7f080029; 
        public static final int searchbar_radiobutton_padding_user = 0x7f08002a; 
        public static final int searchbar_textsize = 0x7f080025; 
        public static final int splash_test_center_margin_right = 0x7f08000f; 
        public static final int square_height = 0x7f08001b; 
        public static final int square_horizontalSpacing = 0x7f080018; 
        public static final int square_item_width = 0x7f080015; 
        public static final int square_padding_left = 0x7f080016; 
        public static final int square_padding_top = 0x7f080017; 
        public static final int square_page_item_padding = 0x7f08001a; 
        public static final int square_pic_height = 0x7f080014; 
        public static final int square_pic_width = 0x7f080013; 
        public static final int square_verticalSpacing = 0x7f080019; 
        public static final int sta_height = 0x7f080006; 
        public static final int suggestion_item_height = 0x7f080011; 
        public static final int suggestion_item_title_height = 0x7f080012; 
        public static final int switch_logo_bottom_padding = 0x7f080004; 
        public static final int title_height = 0x7f08000c; 
        public static final int toolbar_height = 0x7f080020; 
        public static final int toolbar_padding_top = 0x7f080021; 
        public static final int updatebar_content_height = 0x7f08001d; 
        public static final int updatebar_height = 0x7f08001c; 
        public static final int updatebar_padding = 0x7f08001e; 
        public static final int userinfo_center_square_height = 0x7f08001f; 
        public static final int widget_content_margin_left = 0x7f08000a; 
        public static final int widget_content_margin_top = 0x7f080009; 
        public static final int widget_height = 0x7f080005; 
        public static final int widget_logo_size = 0x7f08000b; 
        public static final int widget_write_margin_left = 0x7f080008; 
        public static final int widget_write_margin_top = 0x7f080007; 
        /**
         * The name wirte_msg_item_height is used as it stands. Code that refers to it must use this
         * exact spelling.
         */
        public static final int wirte_msg_item_height = 0x7f08002c; 
    }
    /**
     * Drawable resource IDs use type byte 0x02. Entries run from 0x0000 (bg_content) to 0x0168
     * (emotion_background).
     */
    public static final class drawable {
        /**
         * Every value's top byte is 0x7f, which is below 0x80. That keeps all IDs positive as Java
         * ints, so comparisons against 0 or -1 never collide with a real ID.
         */
        public static final int bg_content                       = 0x7f020000; 
        public static final int bg_face                          = 0x7f020001; 
        public static final int bg_face_sel                      = 0x7f020002; 
        public static final int bg_notification                  = 0x7f020003; 
        public static final int bg_panel                         = 0x7f020004; 
        public static final int bg_panel_above_left              = 0x7f020005; 
        public static final int bg_panel_above_left_nor          = 0x7f020006; 
        public static final int bg_panel_above_left_sel          = 0x7f020007; 
        public static final int bg_panel_above_right             = 0x7f020008; 
        public static final int bg_panel_above_right_nor         = 0x7f020009; 
        public static final int bg_panel_above_right_sel         = 0x7f02000a; 
        public static final int bg_panel_below_left              = 0x7f02000b; 
        public static final int bg_panel_below_left_nor          = 0x7f02000c; 
        public static final int bg_panel_below_left_sel          = 0x7f02000d; 
        public static final int bg_panel_below_right             = 0x7f02000e; 
        public static final int bg_panel_below_right_nor         = 0x7f02000f; 
        public static final int bg_panel_below_right_sel         = 0x7f020010; 
        public static final int bg_panel_sel                     = 0x7f020011; 
        public static final int bg_searchbar                     = 0x7f020012; 
        public static final int bg_share                         = 0x7f020013; 
        public static final int bg_subtab                        = 0x7f020014; 
        public static final int bg_subtab3                       = 0x7f020015; 
        public static final int bg_tab_normal                    = 0x7f020016; 
        public static final int bg_tab_pressed                   = 0x7f020017; 
        public static final int bg_title                         = 0x7f020018; 
        public static final int bg_title_tab_pressed             = 0x7f020019; 
        public static final int bg_title_tab_selected            = 0x7f02001a; 
        /**
         * black, ltgray, ltyellow, transparent, widget_edit_block_bg_normal, transparent_background,
         * list_background, global_background, chat_background and emotion_background take the top
         * indexes 0x015f to 0x0168. They sit outside the alphabetical run of the other drawables.
         */
        public static final int black                            = 0x7f020161; 
        public static final int btn_attention                    = 0x7f02001b; 
        public static final int btn_attention_nor                = 0x7f02001c; 
        public static final int btn_attention_sel                = 0x7f02001d; 
        public static final int btn_clear                        = 0x7f02001e; 
        public static final int btn_dropdown                     = 0x7f02001f; 
        public static final int btn_dropdown_disabled            = 0x7f020020; 
        public static final int btn_dropdown_disabled_focused    = 0x7f020021; 
        public static final int btn_dropdown_normal              = 0x7f020022; 
        public static final int btn_dropdown_pressed             = 0x7f020023; 
        public static final int btn_dropdown_selected            = 0x7f020024; 
        public static final int btn_fav                          = 0x7f020025; 
        public static final int btn_fav_dw                       = 0x7f020026; 
        public static final int btn_fav_nm                       = 0x7f020027; 
        public static final int btn_insert_at                    = 0x7f020028; 
        public static final int btn_insert_face                  = 0x7f020029; 
        public static final int btn_insert_keyboard              = 0x7f02002a; 
        public static final int btn_insert_location              = 0x7f02002b; 
        public static final int btn_insert_pic                   = 0x7f02002c; 
        public static final int btn_insert_pics                  = 0x7f02002d; 
        public static final int btn_insert_save                  = 0x7f02002e; 
        public static final int btn_insert_topic                 = 0x7f02002f; 
        public static final int btn_main_share                   = 0x7f020030; 
        public static final int btn_radio_holo_light             = 0x7f020031; 
        public static final int btn_radio_off_disabled_focused_holo_light = 0x7f020032; 
        public static final int btn_radio_off_disabled_holo_light = 0x7f020033; 
        public static final int btn_radio_off_focused_holo_light = 0x7f020034; 
        public static final int btn_radio_off_holo_light         = 0x7f020035; 
        public static final int btn_radio_off_pressed_holo_light = 0x7f020036; 
        public static final int btn_radio_on_disabled_focused_holo_light = 0x7f020037; 
        public static final int btn_radio_on_disabled_holo_light = 0x7f020038; 
        public static final int btn_radio_on_focused_holo_light  = 0x7f020039; 
        public static final int btn_radio_on_holo_light          = 0x7f02003a; 
        public static final int btn_radio_on_pressed_holo_light  = 0x7f02003b; 
        public static final int btn_rotate_left                  = 0x7f02003c; 
        public static final int btn_rotate_right                 = 0x7f02003d; 
        public static final int btn_tab                          = 0x7f02003e; 
        public static final int btn_title_tab                    = 0x7f02003f; 
        public static final int btn_unattention                  = 0x7f020040; 
        public static final int btn_unattention_nor              = 0x7f020041; 
        public static final int btn_unattention_sel              = 0x7f020042; 
        /**
         * chat_background 0x7f020167 sits next to emotion_background 0x7f020168 in value even though
         * the two names are far apart in this list.
         */
        public static final int chat_background                  = 0x7f020167; 
        public static final int chat_pic_bg                      = 0x7f020043; 
        public static final int chat_portrait_mask               = 0x7f020044; 
        public static final int clear_nor                        = 0x7f020045; 
        public static final int clear_press                      = 0x7f020046; 
        public static final int detail_pic_bg                    = 0x7f020047; 
        public static final int divider_horizontal_timeline      = 0x7f020048; 
        public static final int edit_text_holo_dark              = 0x7f020049; 
        public static final int editbox_background               = 0x7f02004a; 
        public static final int editbox_background_focus_yellow  = 0x7f02004b; 
        public static final int editbox_background_normal        = 0x7f02004c; 
        public static final int emotion_background               = 0x7f020168; 
        /**
         * The f-series drawables are numbered in string order, not numeric order. For example, f1 is
         * 0x4d, f10 is 0x4e, f19 is 0x57 and f2 is 0x58. Code that builds an ID from a number by
         * adding an offset would pick the wrong image.
         */
        public static final int f1                               = 0x7f02004d; 
        public static final int f10                              = 0x7f02004e; 
        public static final int f11                              = 0x7f02004f; 
        public static final int f12                              = 0x7f020050; 
        public static final int f13                              = 0x7f020051; 
        public static final int f14                              = 0x7f020052; 
        public static final int f15                              = 0x7f020053; 
        public static final int f16                              = 0x7f020054; 
        public static final int f17                              = 0x7f020055; 
        public static final int f18                              = 0x7f020056; 
        public static final int f19                              = 0x7f020057; 
        /**
         * f2 0x7f020058 comes right after f19 0x7f020057, which confirms that this block follows
         * string sort order.
         */
        public static final int f2                               = 0x7f020058; 
        public static final int f20                              = 0x7f020059; 
        public static final int f21                              = 0x7f02005a; 
        public static final int f22                              = 0x7f02005b; 
        public static final int f23                              = 0x7f02005c; 
        public static final int f24                              = 0x7f02005d; 
        public static final int f25                              = 0x7f02005e; 
        public static final int f26                              = 0x7f02005f; 
        public static final int f27                              = 0x7f020060; 
        public static final int f28                              = 0x7f020061; 
        public static final int f29                              = 0x7f020062; 
        public static final int f3                               = 0x7f020063; 
        public static final int f30                              = 0x7f020064; 
        public static final int f31                              = 0x7f020065; 
        public static final int f32                              = 0x7f020066; 
        public static final int f33                              = 0x7f020067; 
        public static final int f34                              = 0x7f020068; 
        public static final int f35                              = 0x7f020069; 
        public static final int f36                              = 0x7f02006a; 
        public static final int f37                              = 0x7f02006b; 
        public static final int f38                              = 0x7f02006c; 
        public static final int f39                              = 0x7f02006d; 
        public static final int f4                               = 0x7f02006e; 
        public static final int f40                              = 0x7f02006f; 
        public static final int f41                              = 0x7f020070; 
        public static final int f42                              = 0x7f020071; 
        public static final int f43                              = 0x7f020072; 
        public static final int f44                              = 0x7f020073; 
        public static final int f45                              = 0x7f020074; 
        public static final int f46                              = 0x7f020075; 
        public static final int f47                              = 0x7f020076; 
        public static final int f48                              = 0x7f020077; 
        public static final int f49                              = 0x7f020078; 
        public static final int f5                               = 0x7f020079; 
        public static final int f50                              = 0x7f02007a; 
        public static final int f51                              = 0x7f02007b; 
        public static final int f52                              = 0x7f02007c; 
        public static final int f53                              = 0x7f02007d; 
        public static final int f54                              = 0x7f02007e; 
        public static final int f55                              = 0x7f02007f; 
        public static final int f56                              = 0x7f020080; 
        public static final int f57                              = 0x7f020081; 
        public static final int f58                              = 0x7f020082; 
        public static final int f59                              = 0x7f020083; 
        public static final int f6                               = 0x7f020084; 
        public static final int f60                              = 0x7f020085; 
        public static final int f61                              = 0x7f020086; 
        public static final int f62                              = 0x7f020087; 
        public static final int f63                              = 0x7f020088; 
        public static final int f64                              = 0x7f020089; 
        public static final int f65                              = 0x7f02008a; 
        public static final int f66                              = 0x7f02008b; 
        public static final int f67                              = 0x7f02008c; 
        public static final int f68                              = 0x7f02008d; 
        public static final int f69                              = 0x7f02008e; 
        public static final int f7                               = 0x7f02008f; 
        public static final int f70                              = 0x7f020090; 
        public static final int f71                              = 0x7f020091; 
        public static final int f72                              = 0x7f020092; 
        public static final int f73                              = 0x7f020093; 
        public static final int f74                              = 0x7f020094; 
        public static final int f75                              = 0x7f020095; 
        public static final int f76                              = 0x7f020096; 
        public static final int f77                              = 0x7f020097; 
        public static final int f78                              = 0x7f020098; 
        public static final int f8                               = 0x7f020099; 
        /**
         * f9 0x7f02009a is the last of the 78 f-series entries, which span 0x4d to 0x9a inclusive
         * (0x9a - 0x4d + 1 = 78).
         */
        public static final int f9                               = 0x7f02009a; 
        public static final int feedback                         = 0x7f02009b; 
        public static final int global_background                = 0x7f020166; 
        public static final int group_bg                         = 0x7f02009c; 
        public static final int horizontal_separation_line       = 0x7f02009d; 
        public static final int ic_danger_item                   = 0x7f02009e; 
        public static final int ic_launcher                      = 0x7f02009f; 
        public static final int ic_menu_close                    = 0x7f0200a0; 
        public static final int ic_menu_like                     = 0x7f0200a1; 
        public static final int ic_menu_share                    = 0x7f0200a2; 
        public static final int ic_menu_share_kaixin             = 0x7f0200a3; 
        public static final int ic_menu_share_renren             = 0x7f0200a4; 
        public static final int ic_menu_share_sina               = 0x7f0200a5; 
        public static final int ic_menu_share_tenc               = 0x7f0200a6; 
        public static final int ic_secure_item                   = 0x7f0200a7; 
        public static final int ic_share_comment                 = 0x7f0200a8; 
        public static final int ic_share_like                    = 0x7f0200a9; 
        /**
         * icon and ic_launcher are separate entries, 0xaa and 0x9f. A reference must name whichever
         * one it means.
         */
        public static final int icon                             = 0x7f0200aa; 
        public static final int icon_female                      = 0x7f0200ab; 
        public static final int icon_green                       = 0x7f0200ac; 
        public static final int icon_grey                        = 0x7f0200ad; 
        public static final int icon_home                        = 0x7f0200ae; 
        public static final int icon_home_sel                    = 0x7f0200af; 
        public static final int icon_male                        = 0x7f0200b0; 
        public static final int icon_message                     = 0x7f0200b1; 
        public static final int icon_message_sel                 = 0x7f0200b2; 
        public static final int icon_more                        = 0x7f0200b3; 
        public static final int icon_more_sel                    = 0x7f0200b4; 
        public static final int icon_search_nor                  = 0x7f0200b5; 
        public static final int icon_search_press                = 0x7f0200b6; 
        public static final int icon_selfinfo                    = 0x7f0200b7; 
        public static final int icon_selfinfo_sel                = 0x7f0200b8; 
        public static final int icon_square                      = 0x7f0200b9; 
        public static final int icon_square_sel                  = 0x7f0200ba; 
        public static final int item_arrow                       = 0x7f0200bb; 
        public static final int item_arrow_down                  = 0x7f0200bc; 
        public static final int kaixin_dialog_title_bg           = 0x7f0200bd; 
        public static final int kaixin_dialog_title_logo         = 0x7f0200be; 
        public static final int line                             = 0x7f0200bf; 
        public static final int list_above_background            = 0x7f0200c0; 
        public static final int list_above_nor                   = 0x7f0200c1; 
        public static final int list_above_sel                   = 0x7f0200c2; 
        public static final int list_background                  = 0x7f020165; 
        public static final int list_below_background            = 0x7f0200c3; 
        public static final int list_below_nor                   = 0x7f0200c4; 
        public static final int list_below_sel                   = 0x7f0200c5; 
        public static final int list_mid_background              = 0x7f0200c6; 
        public static final int list_mid_nor                     = 0x7f0200c7; 
        public static final int list_mid_sel                     = 0x7f0200c8; 
        public static final int location_icon                    = 0x7f0200c9; 
        public static final int logo                             = 0x7f0200ca; 
        public static final int ltgray                           = 0x7f02015f; 
        public static final int ltyellow                         = 0x7f020160; 
        public static final int maintab_toolbar_bg               = 0x7f0200cb; 
        public static final int menu_exit                        = 0x7f0200cc; 
        public static final int menu_setting                     = 0x7f0200cd; 
        public static final int message_status_done              = 0x7f0200ce; 
        public static final int moreitems_about_icon             = 0x7f0200cf; 
        public static final int moreitems_accountmanage_icon     = 0x7f0200d0; 
        public static final int moreitems_feedback_icon          = 0x7f0200d1; 
        public static final int moreitems_setting_icon          = 0x7f0200d2; 
        public static final int moreitems_version                = 0x7f0200d3; 
        public static final int msg_sendfrom_done_bg             = 0x7f0200d4; 
        public static final int msg_sendfrom_done_bg_nor         = 0x7f0200d5; 
        public static final int msg_sendfrom_done_bg_sel         = 0x7f0200d6; 
        public static final int msg_sendto_done_bg               = 0x7f0200d7; 
        public static final int msg_sendto_done_bg_nor           = 0x7f0200d8; 
        public static final int msg_sendto_done_bg_sel           = 0x7f0200d9; 
        public static final int newbox                           = 0x7f0200da; 
        /**
         * The old_umeng_analyse_write_feedback entries, 0xdb and 0xdc, are distinct from the
         * umeng_analyse_write_feedback entries at 0x146 and 0x147.
         */
        public static final int old_umeng_analyse_write_feedback_normal = 0x7f0200db; 
        public static final int old_umeng_analyse_write_feedback_pressed = 0x7f0200dc; 
        public static final int page_black                       = 0x7f0200dd; 
        public static final int panel_bg                         = 0x7f0200de; 
        public static final int pic                              = 0x7f0200df; 
        public static final int popup                            = 0x7f0200e0; 
        public static final int portrait                         = 0x7f0200e1; 
        public static final int portrait_normal                  = 0x7f0200e2; 
        public static final int portrait_round                   = 0x7f0200e3; 
        public static final int progress_custom                  = 0x7f0200e4; 
        public static final int quote                            = 0x7f0200e5; 
        public static final int quote_extra                      = 0x7f0200e6; 
        public static final int rabbit_thumb                     = 0x7f0200e7; 
        public static final int reg_btn                          = 0x7f0200e8; 
        public static final int reg_btn_nor                      = 0x7f0200e9; 
        public static final int reg_btn_sel                      = 0x7f0200ea; 
        public static final int rotate_left_normal               = 0x7f0200eb; 
        public static final int rotate_left_selected             = 0x7f0200ec; 
        public static final int rotate_right_normal              = 0x7f0200ed; 
        public static final int rotate_right_selected            = 0x7f0200ee; 
        public static final int search_button_bg                 = 0x7f0200ef; 
        public static final int search_button_clear              = 0x7f0200f0; 
        public static final int search_edittext_bg               = 0x7f0200f1; 
        public static final int search_radio_1                   = 0x7f0200f2; 
        public static final int search_radio_2                   = 0x7f0200f3; 
        public static final int search_radio_share               = 0x7f0200f4; 
        public static final int search_radio_user                = 0x7f0200f5; 
        public static final int search_share_bg_nor              = 0x7f0200f6; 
        public static final int search_share_bg_press            = 0x7f0200f7; 
        public static final int search_user_bg_nor               = 0x7f0200f8; 
        public static final int search_user_bg_press             = 0x7f0200f9; 
        public static final int send_btn                         = 0x7f0200fa; 
        public static final int send_btn_nor                     = 0x7f0200fb; 
        public static final int send_btn_sel                     = 0x7f0200fc; 
        public static final int share_add                        = 0x7f0200fd; 
        public static final int share_add_normal                 = 0x7f0200fe; 
        public static final int share_add_pressed                = 0x7f0200ff; 
        public static final int share_back                       = 0x7f020100; 
        public static final int share_back_normal                = 0x7f020101; 
        public static final int share_back_pressed               = 0x7f020102; 
        public static final int share_confirm                    = 0x7f020103; 
        public static final int share_confirm_normal             = 0x7f020104; 
        public static final int share_confirm_pressed            = 0x7f020105; 
        public static final int share_edit                       = 0x7f020106; 
        public static final int share_edit_normal                = 0x7f020107; 
        public static final int share_edit_selected              = 0x7f020108; 
        public static final int share_like                       = 0x7f020109; 
        public static final int share_placeholder                = 0x7f02010a; 
        public static final int share_refresh                    = 0x7f02010b; 
        public static final int share_refresh_normal             = 0x7f02010c; 
        public static final int share_refresh_selected           = 0x7f02010d; 
        public static final int share_sel                        = 0x7f02010e; 
        public static final int share_selector                   = 0x7f02010f; 
        public static final int share_transparent                = 0x7f020110; 
        public static final int share_unlike                     = 0x7f020111; 
        public static final int spinner_1                        = 0x7f020112; 
        public static final int spinner_2                        = 0x7f020113; 
        public static final int spinner_3                        = 0x7f020114; 
        public static final int spinner_4                        = 0x7f020115; 
        public static final int spinner_5                        = 0x7f020116; 
        public static final int spinner_6                        = 0x7f020117; 
        public static final int spinner_7                        = 0x7f020118; 
        public static final int spinner_8                        = 0x7f020119; 
        public static final int star_nor                         = 0x7f02011a; 
        public static final int star_rating_bar                  = 0x7f02011b; 
        public static final int star_sel                         = 0x7f02011c; 
        public static final int taobao                           = 0x7f02011d; 
        public static final int textfield_activated_holo_dark    = 0x7f02011e; 
        public static final int textfield_default_holo_dark      = 0x7f02011f; 
        public static final int textfield_disabled_focused_holo_dark = 0x7f020120; 
        public static final int textfield_disabled_holo_dark      = 0x7f020121; 
        public static final int textfield_focused_holo_dark       = 0x7f020122; 
        public static final int textfield_multiline_activated_holo_dark = 0x7f020123; 
        public static final int textfield_multiline_default_holo_dark = 0x7f020124; 
        public static final int textfield_multiline_disabled_focused_holo_dark = 0x7f020125; 
        public static final int textfield_multiline_disabled_holo_dark = 0x7f020126; 
        public static final int textfield_multiline_focused_holo_dark = 0x7f020127; 
        public static final int toolbar_bg_left                  = 0x7f020128; 
        public static final int toolbar_bg_left_nor              = 0x7f020129; 
        public static final int toolbar_bg_left_sel              = 0x7f02012a; 
        public static final int toolbar_bg_middle                = 0x7f02012b; 
        public static final int toolbar_bg_middle_nor            = 0x7f02012c; 
        public static final int toolbar_bg_middle_sel            = 0x7f02012d; 
        public static final int toolbar_bg_right                 = 0x7f02012e; 
        public static final int toolbar_bg_right_nor             = 0x7f02012f; 
        public static final int toolbar_bg_right_sel             = 0x7f020130; 
        public static final int toolbar_refresh_icon             = 0x7f020131; 
        public static final int transparent                      = 0x7f020162; 
        public static final int transparent_background           = 0x7f020164; 
        public static final int ui_icon_at                       = 0x7f020132; 
        public static final int ui_icon_letter                   = 0x7f020133; 
        public static final int umeng_analyse_blank_selector     = 0x7f020134; 
        public static final int umeng_analyse_bottom_banner      = 0x7f020135; 
        public static final int umeng_analyse_dev_bubble         = 0x7f020136; 
        public static final int umeng_analyse_feedback_bar_bg    = 0x7f020137; 
        public static final int umeng_analyse_feedback_list_item = 0x7f020138; 
        public static final int umeng_analyse_feedback_list_item_pressed = 0x7f020139; 
        public static final int umeng_analyse_feedback_list_item_selector = 0x7f02013a; 
        public static final int umeng_analyse_gradient_green     = 0x7f02013b; 
        public static final int umeng_analyse_gradient_orange    = 0x7f02013c; 
        public static final int umeng_analyse_gray_frame         = 0x7f02013d; 
        public static final int umeng_analyse_point_new          = 0x7f02013e; 
        public static final int umeng_analyse_point_normal       = 0x7f02013f; 
        public static final int umeng_analyse_see_list_normal    = 0x7f020140; 
        public static final int umeng_analyse_see_list_pressed   = 0x7f020141; 
        public static final int umeng_analyse_see_list_selector  = 0x7f020142; 
        public static final int umeng_analyse_submit_selector    = 0x7f020143; 
        public static final int umeng_analyse_top_banner         = 0x7f020144; 
        public static final int umeng_analyse_user_bubble        = 0x7f020145; 
        public static final int umeng_analyse_write_feedback_normal = 0x7f020146; 
        public static final int umeng_analyse_write_feedback_pressed = 0x7f020147; 
        public static final int umeng_analyse_write_feedback_selector = 0x7f020148; 
        public static final int umeng_share_bg_gridview          = 0x7f020149; 
        /**
         * umeng_share_face_01 to _12 run from 0x14a to 0x155 in order. Their zero-padded names make
         * string order and numeric order agree, unlike the f-series.
         */
        public static final int umeng_share_face_01              = 0x7f02014a; 
        public static final int umeng_share_face_02              = 0x7f02014b; 
        public static final int umeng_share_face_03              = 0x7f02014c; 
        public static final int umeng_share_face_04              = 0x7f02014d; 
        public static final int umeng_share_face_05              = 0x7f02014e; 
        public static final int umeng_share_face_06              = 0x7f02014f; 
        public static final int umeng_share_face_07              = 0x7f020150; 
        public static final int umeng_share_face_08              = 0x7f020151; 
        public static final int umeng_share_face_09              = 0x7f020152; 
        public static final int umeng_share_face_10              = 0x7f020153; 
        public static final int umeng_share_face_11              = 0x7f020154; 
        public static final int umeng_share_face_12              = 0x7f020155; 
        public static final int umeng_share_gridview_item        = 0x7f020156; 
        public static final int umeng_share_gridview_item_sel    = 0x7f020157; 
        public static final int userinfo_add_attention           = 0x7f020158; 
        public static final int userinfo_cancel_attention        = 0x7f020159; 
        public static final int userinfo_title_bg                = 0x7f02015a; 
        public static final int welcome                          = 0x7f02015b; 
        public static final int widget_edit_block_bg_normal      = 0x7f020163; 
        public static final int write_msg_icon                   = 0x7f02015c; 
        public static final int z_arrow_down                     = 0x7f02015d; 
        public static final int z_arrow_up                       = 0x7f02015e; 
        public static final int icon_notification = 0x7f020400;
        public static final int message = 0x7f020300;
        public static final int box = 0x7f020301;
        public static final int share_return_button = 0x7f020302;
        public static final int share_edit_button = 0x7f020303;
        public static final int loading_small = 0x7f020304;
        public static final int share_btn_back = 0x7f020305;
        public static final int share_more_selector = 0x7f020306;
        public static final int status_pending = 0x7f020307;
        public static final int share_bottom_list_progress_background = 0x7f020308;
        public static final int ic_contact_picture = 0x7f020309;
        public static final int picture_frame = 0x7f02030a;
        public static final int ic_share_like_disabled = 0x7f02030b;
        public static final int ic_share_like_normal = 0x7f02030c;
        public static final int ic_share_like_pressed = 0x7f02030d;
    }
    /**
     * View ID resource constants use type byte 0x0a. Their values need to be unique only as IDs.
     * Layout position does not follow from the number.
     */
    public static final class id {
        /**
         * Constants in this class are what findViewById-style lookups receive. A layout and the code
         * that searches it must agree on the same name.
         */
        public static final int AutoCompleteTextView01 = 0x7f0a0092; 
        public static final int app_desc               = 0x7f0a008b; 
        public static final int app_desc_app_layout    = 0x7f0a0089; 
        public static final int app_title              = 0x7f0a008a; 
        public static final int arrow                  = 0x7f0a00cb; 
        public static final int background             = 0x7f0a011f; 
        public static final int bar_content            = 0x7f0a0142; 
        public static final int bar_iv_arrow           = 0x7f0a0143; 
        public static final int bar_pbbar              = 0x7f0a0144; 
        public static final int bar_tv_title           = 0x7f0a0141; 
        public static final int base_content           = 0x7f0a009b; 
        public static final int base_content_wrapper   = 0x7f0a009a; 
        public static final int base_notification      = 0x7f0a009c; 
        public static final int base_notify_icon       = 0x7f0a009f; 
        public static final int base_notify_layout     = 0x7f0a009d; 
        public static final int base_notify_message    = 0x7f0a00a0; 
        public static final int base_notify_progressbar = 0x7f0a009e; 
        public static final int base_title             = 0x7f0a0099; 
        public static final int bnEdit                 = 0x7f0a003f; 
        public static final int bottom                 = 0x7f0a0124; 
        public static final int btSearch               = 0x7f0a0093; 
        public static final int btSearchClear          = 0x7f0a0094; 
        public static final int btnAt                  = 0x7f0a0139; 
        public static final int btnFaces               = 0x7f0a0129; 
        public static final int btnFrom                = 0x7f0a012b; 
        public static final int btnMessage             = 0x7f0a013a; 
        public static final int btnReload              = 0x7f0a0138; 
        public static final int btnSend                = 0x7f0a012c; 
        public static final int btnTopic               = 0x7f0a012a; 
        public static final int btn_login              = 0x7f0a000b; 
        public static final int btn_login_register     = 0x7f0a000c; 
        public static final int btn_pm_submit          = 0x7f0a0071; 
        public static final int btn_pms_refresh        = 0x7f0a0074; 
        public static final int btn_pms_sendpm         = 0x7f0a0073; 
        public static final int btn_register_submit    = 0x7f0a0090; 
        public static final int chat_time_tv           = 0x7f0a0029; 
        public static final int chatting_sending_back  = 0x7f0a002c; 
        public static final int chatting_user_tv       = 0x7f0a002b; 
        public static final int comment_author         = 0x7f0a0035; 
        public static final int comment_content        = 0x7f0a0037; 
        public static final int comment_sharecontent   = 0x7f0a0038; 
        public static final int comment_time           = 0x7f0a0036; 
        public static final int contentFrame           = 0x7f0a0097; 
        public static final int detail_info_relativeLayout = 0x7f0a007f; 
        public static final int detail_info_txt        = 0x7f0a0082; 
        public static final int detail_info_txt_relativeLayout = 0x7f0a0080; 
        public static final int detail_info_view_button = 0x7f0a0081; 
        public static final int detail_title           = 0x7f0a007e; 
        public static final int detail_title_LinearLayout = 0x7f0a007d; 
        public static final int edit                   = 0x7f0a0125; 
        public static final int emo_faces              = 0x7f0a0002; 
        public static final int emo_image              = 0x7f0a0001; 
        public static final int et_address_info        = 0x7f0a0063; 
        public static final int et_change_avatar       = 0x7f0a005f; 
        public static final int et_change_location     = 0x7f0a0064; 
        public static final int et_gender_info         = 0x7f0a0060; 
        public static final int et_gender_info_man    = 0x7f0a0061; 
        public static final int et_gender_info_woman  = 0x7f0a0062; 
        public static final int et_intro_info          = 0x7f0a0066; 
        public static final int et_nickname_info      = 0x7f0a0065; 
        public static final int et_pm_content          = 0x7f0a0070; 
        public static final int et_pm_emos            = 0x7f0a006f; 
        public static final int et_signature_info     = 0x7f0a0067; 
        public static final int gridView              = 0x7f0a0128; 
        /**
         * home_menu_exit and home_menu_setting (0x148 and 0x147) are the highest view ID entries here.
         * They are IDs for items of a menu, which is listed separately in R$menu as home.
         */
        public static final int home_menu_exit        = 0x7f0a0148; 
        public static final int home_menu_setting     = 0x7f0a0147; 
        public static final int image                       = 0x7f0a0126; 
        public static final int ivGender                   = 0x7f0a013c; 
        public static final int ivGental              = 0x7f0a003e; 
        public static final int ivPortrait          = 0x7f0a003b; 
        public static final int ivPortraitV               = 0x7f0a013b; 
        public static final int ivPortrait_round   = 0x7f0a003c; 
        public static final int iv_pms_triangle           = 0x7f0a0076; 
        public static final int kaixin_sdk_login_confirm_button = 0x7f0a0005; 
        public static final int kaixin_sdk_login_entry_password = 0x7f0a0004; 
        public static final int kaixin_sdk_login_entry_username = 0x7f0a0003; 
        public static final int linearLayout3          = 0x7f0a007a; 
        public static final int llAttention             = 0x7f0a004e; 
        public static final int llFans = 0x7f0a0054; 
        public static final int llTag = 0x7f0a0057; 
        public static final int llToolBar             = 0x7f0a0137; 
        public static final int llTopic                    = 0x7f0a0134; 
        public static final int ll_pms_sendpm             = 0x7f0a0072; 
        public static final int loading_bar            = 0x7f0a0006; 
        public static final int loading_linearLayout        = 0x7f0a0079; 
        public static final int loading_progressBar         = 0x7f0a007b; 
        public static final int loading_text           = 0x7f0a0007; 
        public static final int loading_textView            = 0x7f0a007c; 
        public static final int login_password         = 0x7f0a0009; 
        public static final int login_save_username    = 0x7f0a000a; 
        public static final int login_username         = 0x7f0a0008; 
        public static final int lv_pms_conversation       = 0x7f0a006d; 
        public static final int lv_pms_list               = 0x7f0a0075; 
        public static final int lyAddress          = 0x7f0a0041; 
        public static final int lyIntro               = 0x7f0a0045; 
        public static final int lyItemPortrait             = 0x7f0a002a; 
        public static final int lyLocation          = 0x7f0a012f; 
        public static final int lyPortrait               = 0x7f0a003a; 
        public static final int lySignature           = 0x7f0a0049; 
        public static final int ly_pms_conversation_send   = 0x7f0a006e; 
        public static final int main                   = 0x7f0a0123; 
        public static final int main_atme              = 0x7f0a0030; 
        public static final int main_comment           = 0x7f0a0031; 
        public static final int main_message           = 0x7f0a0032; 
        public static final int main_messages          = 0x7f0a002f; 
        public static final int main_myatts            = 0x7f0a0069; 
        public static final int main_myinfo            = 0x7f0a006c; 
        public static final int main_mylikes           = 0x7f0a006a; 
        public static final int main_myshares          = 0x7f0a006b; 
        /**
         * main_radio holds entry 0x0000 of the ID type, so its full value is 0x7f0a0000.
         */
        public static final int main_radio             = 0x7f0a0000; 
        public static final int main_share_around      = 0x7f0a00f3; 
        public static final int main_share_hotest      = 0x7f0a00f2; 
        public static final int main_share_latest      = 0x7f0a00f1; 
        public static final int main_share_search      = 0x7f0a00f4; 
        public static final int zalnelix_shares_item_address   = 0x7f0a0022; 
        public static final int zalnelix_shares_item_author   = 0x7f0a001c; 
        public static final int zalnelix_shares_item_avatar   = 0x7f0a0018; 
        public static final int zalnelix_shares_item_cicon     = 0x7f0a0026; 
        public static final int zalnelix_shares_item_comments   = 0x7f0a0025; 
        public static final int zalnelix_shares_item_content   = 0x7f0a001f; 
        public static final int zalnelix_shares_item_content_layout    = 0x7f0a001b; 
        public static final int zalnelix_shares_item_distance   = 0x7f0a0023; 
        public static final int zalnelix_shares_item_image      = 0x7f0a0020; 
        public static final int zalnelix_shares_item_licon     = 0x7f0a0028; 
        public static final int zalnelix_shares_item_likes      = 0x7f0a0027; 
        public static final int zalnelix_shares_item_location_ll   = 0x7f0a0021; 
        public static final int zalnelix_shares_item_picon     = 0x7f0a001e; 
        public static final int zalnelix_shares_item_platform   = 0x7f0a0024; 
        public static final int zalnelix_shares_item_time     = 0x7f0a001d; 
        public static final int manleshares_abs            = 0x7f0a0014; 
        public static final int manleshares_list           = 0x7f0a0017; 
        public static final int manleshares_location         = 0x7f0a0015; 
        public static final int manleshares_refresh          = 0x7f0a0016; 
        public static final int message_author                      = 0x7f0a0077; 
        public static final int message_content                    = 0x7f0a002d; 
        public static final int message_status_to                        = 0x7f0a002e; 
        public static final int message_time                        = 0x7f0a0078; 
        public static final int more_aboutus         = 0x7f0a0012; 
        public static final int more_apprecommend    = 0x7f0a0011; 
        public static final int more_feedback        = 0x7f0a000f; 
        public static final int more_setting         = 0x7f0a000d; 
        /*  帐号管理  */
        public static final int more_usermgr     = 0x7f0a000e; 
        public static final int more_versioncheck        = 0x7f0a0010; 
        public static final int mycomments_abs         = 0x7f0a0033; 
        public static final int mycomments_refresh_image            = 0x7f0a0034; 
        public static final int nickName                   = 0x7f0a0127; 
        public static final int portrait_iv       = 0x7f0a0019; 
        public static final int portrait_v_iv                  = 0x7f0a001a; 
        public static final int rbSearchShare       = 0x7f0a0095; 
        public static final int rbSearchUser              = 0x7f0a0096; 
        public static final int recommend_app_detail_relativeLayout = 0x7f0a0085; 
        public static final int recommend_app_layout  = 0x7f0a0087; 
        public static final int recommend_app_list    = 0x7f0a0086; 
        public static final int recommend_app_title      = 0x7f0a0084; 
        public static final int recommend_app_title_LinearLayout = 0x7f0a0083; 
        public static final int recommend_image_app   = 0x7f0a0088; 
        public static final int register_email            = 0x7f0a008f; 
        public static final int register_password         = 0x7f0a008d; 
        public static final int register_passwordcfm      = 0x7f0a008e; 
        public static final int register_username         = 0x7f0a008c; 
        public static final int rlBlacklist                     = 0x7f0a005d; 
        public static final int rlDigest             = 0x7f0a0040; 
        public static final int rlDigest1               = 0x7f0a012e; 
        public static final int rlFav                     = 0x7f0a005a; 
        public static final int rlToolBar          = 0x7f0a0039; 
        public static final int rlWeibo                = 0x7f0a0051; 
        public static final int search_keyword_list         = 0x7f0a0098; 
        public static final int searchbar                   = 0x7f0a0091; 
        public static final int share_comment_author             = 0x7f0a00ad; 
        public static final int share_comment_author_reply       = 0x7f0a00ae; 
        public static final int share_comment_avatar             = 0x7f0a00ac; 
        public static final int share_comment_content            = 0x7f0a00b0; 
        public static final int share_comment_item_addtime       = 0x7f0a00a5; 
        public static final int share_comment_item_author        = 0x7f0a00a3; 
        public static final int share_comment_item_author_reply  = 0x7f0a00a4; 
        public static final int share_comment_item_comment       = 0x7f0a00a2; 
        public static final int share_comment_item_like          = 0x7f0a00a1; 
        public static final int share_comment_list_quote         = 0x7f0a00a7; 
        public static final int share_comment_list_quotelayout   = 0x7f0a00a6; 
        public static final int share_comment_reply_author       = 0x7f0a00b3; 
        public static final int share_comment_reply_content      = 0x7f0a00b5; 
        public static final int share_comment_reply_latest       = 0x7f0a00b2; 
        public static final int share_comment_reply_time         = 0x7f0a00b4; 
        public static final int share_comment_reply_title        = 0x7f0a00b1; 
        public static final int share_comment_time               = 0x7f0a00af; 
        public static final int share_commentlist_comment        = 0x7f0a00aa; 
        public static final int share_commentlist_emos           = 0x7f0a00a9; 
        public static final int share_commentlist_reply_layout   = 0x7f0a00a8; 
        public static final int share_commentlist_submit         = 0x7f0a00ab; 
        public static final int share_detail_author        = 0x7f0a00c9; 
        public static final int share_detail_author_address   = 0x7f0a00ca; 
        public static final int share_detail_avatar        = 0x7f0a00c8; 
        public static final int share_detail_bottom        = 0x7f0a00c4; 
        public static final int share_detail_comment_content   = 0x7f0a00bd; 
        public static final int share_detail_comment_emos = 0x7f0a00bc; 
        public static final int share_detail_comment_submit = 0x7f0a00be; 
        public static final int share_detail_comments_del               = 0x7f0a00ce; 
        public static final int share_detail_comments_layout = 0x7f0a00bf; 
        public static final int share_detail_comments_like   = 0x7f0a00cf; 
        public static final int share_detail_comments_likegroup = 0x7f0a00b6; 
        public static final int share_detail_comments_post   = 0x7f0a00bb; 
        public static final int share_detail_comments_share   = 0x7f0a00d0; 
        public static final int share_detail_comments_share_kaixin    = 0x7f0a00d4; 
        public static final int share_detail_comments_share_renren    = 0x7f0a00d3; 
        public static final int share_detail_comments_share_sina    = 0x7f0a00d1; 
        public static final int share_detail_comments_share_tenc    = 0x7f0a00d2; 
        public static final int share_detail_comments_title           = 0x7f0a00ba; 
        public static final int share_detail_comments_wrapper    = 0x7f0a00b7; 
        public static final int share_detail_extralink     = 0x7f0a00c6; 
        public static final int share_detail_from = 0x7f0a00cc; 
        public static final int share_detail_image   = 0x7f0a00c3; 
        public static final int share_detail_label   = 0x7f0a00c7; 
        public static final int share_detail_likes_title = 0x7f0a00b9; 
        public static final int share_detail_location   = 0x7f0a00c1; 
        public static final int share_detail_location_wrapper = 0x7f0a00b8; 
        public static final int share_detail_main   = 0x7f0a00c0; 
        public static final int share_detail_text   = 0x7f0a00c5; 
        public static final int share_detail_textwrapper     = 0x7f0a00c2; 
        public static final int share_detail_time   = 0x7f0a00cd; 
        public static final int share_editor_at   = 0x7f0a00e1; 
        public static final int share_editor_camera   = 0x7f0a00de; 
        public static final int share_editor_content   = 0x7f0a00d5; 
        public static final int share_editor_face   = 0x7f0a00e2; 
        public static final int share_editor_image   = 0x7f0a00d8; 
        public static final int share_editor_image_cancel     = 0x7f0a00db; 
        public static final int share_editor_image_rotateLeft     = 0x7f0a00d9; 
        public static final int share_editor_image_rotateRight     = 0x7f0a00da; 
        public static final int share_editor_image_wrapper    = 0x7f0a00d7; 
        public static final int share_editor_location     = 0x7f0a00d6; 
        public static final int share_editor_pic   = 0x7f0a00df; 
        public static final int share_editor_point = 0x7f0a00dd; 
        public static final int share_editor_topic   = 0x7f0a00e0; 
        public static final int share_editor_wordcount         = 0x7f0a00dc; 
        public static final int share_index_commentest      = 0x7f0a00e5; 
        public static final int share_index_hotest       = 0x7f0a00e4; 
        public static final int share_index_latest       = 0x7f0a00e3; 
        public static final int share_index_mine         = 0x7f0a00e7; 
        public static final int share_index_usest        = 0x7f0a00e6; 
        public static final int share_main_abs         = 0x7f0a00e8; 
        public static final int share_main_catme        = 0x7f0a00e9; 
        public static final int share_main_grid         = 0x7f0a00ec; 
        public static final int share_main_item_author   = 0x7f0a00ef; 
        public static final int share_main_item_datesub   = 0x7f0a00f0; 
        public static final int share_main_item_image   = 0x7f0a00ed; 
        public static final int share_main_item_text   = 0x7f0a00ee; 
        public static final int share_main_refresh       = 0x7f0a0013; 
        public static final int share_main_refresh_image           = 0x7f0a00ea; 
        public static final int share_tab_search              = 0x7f0a00fc; 
        public static final int share_tab_selector        = 0x7f0a0068; 
        public static final int title                  = 0x7f0a0121; 
        public static final int title_bar              = 0x7f0a0120; 
        public static final int title_central_text         = 0x7f0a00f7; 
        public static final int title_left_imgbtn         = 0x7f0a00f5; 
        public static final int title_right_imgbtn         = 0x7f0a00f6; 
        public static final int titledview_left_img      = 0x7f0a00f8; 
        public static final int titledview_main_text     = 0x7f0a00fa; 
        public static final int titledview_right_img      = 0x7f0a00f9; 
        public static final int titledview_sub_text    = 0x7f0a00fb; 
        public static final int tvAccount_introduce       = 0x7f0a0132; 
        public static final int tvAccount_introduce_content     = 0x7f0a0133; 
        public static final int tvAddress        = 0x7f0a0042; 
        public static final int tvAddress1               = 0x7f0a0130; 
        public static final int tvAddress1_content          = 0x7f0a0131; 
        public static final int tvAddress_content       = 0x7f0a0043; 
        public static final int tvAttention             = 0x7f0a0050; 
        public static final int tvAttention_count                 = 0x7f0a004f; 
        public static final int tvBlacklist             = 0x7f0a005e; 
        public static final int tvDistance                           = 0x7f0a013d; 
        public static final int tvFans                  = 0x7f0a0056; 
        public static final int tvFans_count             = 0x7f0a0055; 
        public static final int tvFav          = 0x7f0a005b; 
        public static final int tvFav_Count            = 0x7f0a005c; 
        public static final int tvIntro       = 0x7f0a013f; 
        public static final int tvIntro_info         = 0x7f0a0046; 
        public static final int tvIntro_info_content        = 0x7f0a0047; 
        public static final int tvLocateTime           = 0x7f0a013e; 
        public static final int tvNick         = 0x7f0a003d; 
        public static final int tvRemark               = 0x7f0a012d; 
        public static final int tvShare                = 0x7f0a0140; 
        public static final int tvSignature_info     = 0x7f0a004a; 
        public static final int tvSignature_info_content    = 0x7f0a004b; 
        public static final int tvTag                 = 0x7f0a0059; 
        public static final int tvTag_count             = 0x7f0a0058; 
        public static final int tvTopic         = 0x7f0a0136; 
        public static final int tvTopic_count             = 0x7f0a0135; 
        public static final int tvWeibo         = 0x7f0a0053; 
        public static final int tvWeibo_count            = 0x7f0a0052; 
        public static final int umeng_analyse_app      = 0x7f0a00fd; 
        public static final int umeng_analyse_appIcon      = 0x7f0a00fe; 
        public static final int umeng_analyse_atomLinearLayout     = 0x7f0a0104; 
        /**  left margin  */
        public static final int umeng_analyse_atom_left_margin       = 0x7f0a0105; 
        /**  right margin  */
        public static final int umeng_analyse_atom_right_margin     = 0x7f0a0109; 
        public static final int umeng_analyse_atomtxt        = 0x7f0a0107; 
        public static final int umeng_analyse_bottom_sub     = 0x7f0a010b; 
        public static final int umeng_analyse_btnSendFb        = 0x7f0a010d; 
        public static final int umeng_analyse_bubble        = 0x7f0a0106; 
        public static final int umeng_analyse_description       = 0x7f0a0102; 
        public static final int umeng_analyse_dev_reply        = 0x7f0a0112; 
        public static final int umeng_analyse_editTxtFb    = 0x7f0a010c; 
        public static final int umeng_analyse_exitBtn      = 0x7f0a0116; 
        public static final int umeng_analyse_feedback_age_spinner           = 0x7f0a011c; 
        public static final int umeng_analyse_feedback_content      = 0x7f0a011b; 
        public static final int umeng_analyse_feedback_conversation_title      = 0x7f0a010a; 
        public static final int umeng_analyse_feedback_gender_spinner           = 0x7f0a011d; 
        public static final int umeng_analyse_feedback_see_list_btn  = 0x7f0a011a; 
        public static final int umeng_analyse_feedback_submit           = 0x7f0a011e; 
        public static final int umeng_analyse_feedback_umeng_title          = 0x7f0a0119; 
        public static final int umeng_analyse_feedbackpreview        = 0x7f0a0111; 
        public static final int umeng_analyse_imgBtn_submitFb           = 0x7f0a010f; 
        public static final int umeng_analyse_new_dev_reply_box       = 0x7f0a0115; 
        public static final int umeng_analyse_new_reply_alert_title         = 0x7f0a0114; 
        public static final int umeng_analyse_new_reply_notifier              = 0x7f0a0110; 
        public static final int umeng_analyse_notification        = 0x7f0a0100; 
        public static final int umeng_analyse_progress_bar        = 0x7f0a0103; 
        public static final int umeng_analyse_progress_text        = 0x7f0a00ff; 
        public static final int umeng_analyse_rootId      = 0x7f0a0118; 
        public static final int umeng_analyse_see_detail_btn  = 0x7f0a0117; 
        public static final int umeng_analyse_stateOrTime        = 0x7f0a0108; 
        public static final int umeng_analyse_state_or_date        = 0x7f0a0113; 
        public static final int umeng_analyse_title                   = 0x7f0a0101; 
        public static final int umeng_analyse_um_feedbacklist_title = 0x7f0a010e; 
        public static final int updatebar              = 0x7f0a00eb; 
        public static final int vHDivider               = 0x7f0a0048; 
        public static final int vHDivider1              = 0x7f0a0044; 
        public static final int vHDivider2                     = 0x7f0a004d; 
        public static final int vVDivider1             = 0x7f0a004c; 
        public static final int vw_update_divider_id              = 0x7f0a0145; 
        public static final int welcome_versioninfo     = 0x7f0a0146; 
        /**
         * wordCount 0x7f0a0122 and share_editor_wordcount 0x7f0a00dc are different IDs despite their
         * similar names.
         */
        public static final int wordCount              = 0x7f0a0122; 
        public static final int txtVersion = 0x7f0a0400;
        public static final int txtUsername = 0x7f0a0401;
        public static final int txtPassword = 0x7f0a0402;
        public static final int cbRememberLogin = 0x7f0a0403;
        public static final int btnLogin = 0x7f0a0404;
        public static final int btnRegister = 0x7f0a0405;
        public static final int txtConfirm = 0x7f0a0406;
        public static final int txtNickname = 0x7f0a0407;
        public static final int main_title = 0x7f0a0408;
        public static final int info = 0x7f0a0409;
        public static final int attentions = 0x7f0a040a;
        public static final int fans = 0x7f0a040b;
        public static final int shares = 0x7f0a040c;
        public static final int comment_title = 0x7f0a040d;
        public static final int comment_share_title = 0x7f0a040e;
        public static final int radio0 = 0x7f0a0412;
        public static final int radio1 = 0x7f0a0413;
        public static final int txt_username = 0x7f0a0414;
        public static final int ImageButton01 = 0x7f0a0415;
        public static final int share_tab_latest = 0x7f0a0416;
        public static final int share_tab_hotest = 0x7f0a0417;
        public static final int share_tab_around = 0x7f0a0418;
        public static final int username = 0x7f0a0419;
        public static final int grzs = 0x7f0a041a;
        public static final int last_share = 0x7f0a041b;
        /**
         * Notification ids, not views: each is the layout of the screen that clears it (the
         * comment-@ one cancels itself).
         */
        public static final int notification_fan = 0x7f03003c;
        public static final int notification_at = 0x7f030302;
        public static final int notification_cat = 0x7f0a041e;
        public static final int notification_pm = 0x7f030017;
        public static final int notification_cmt = 0x7f030010;
        public static final int activity_main_titlebar = 0x7f0a0300;
        public static final int main_title_text = 0x7f0a0301;
        public static final int main_left_button = 0x7f0a0302;
        public static final int main_right_button = 0x7f0a0303;
        public static final int activity_main_rlayout_content = 0x7f0a0304;
        public static final int activity_main_linearlayout_body = 0x7f0a0305;
        public static final int activity_overlay_linearlayout_progress_icon = 0x7f0a0306;
        public static final int activity_overlay_progressbar_progress = 0x7f0a0307;
        public static final int activity_overlay_imageview_progress_icon = 0x7f0a0308;
        public static final int activity_overlay_textview_text = 0x7f0a0309;
        public static final int first_item = 0x7f0a030a;
        public static final int second_item = 0x7f0a030b;
        public static final int third_item = 0x7f0a030c;
        public static final int fourth_item = 0x7f0a030d;
        public static final int fifth_item = 0x7f0a030e;
        public static final int activity_manleshare_imagebutton_refresh = 0x7f0a030f;
        public static final int activity_manleshare_gridview1 = 0x7f0a0310;
        public static final int activity_manleshare_updatebar = 0x7f0a0311;
        public static final int activity_manleshare_textview_headtip = 0x7f0a0312;
        public static final int activity_manleshare_textview_mention = 0x7f0a0313;
        public static final int text = 0x7f0a0314;
        public static final int date0 = 0x7f0a0315;
        public static final int date = 0x7f0a0316;
        public static final int time = 0x7f0a0317;
        public static final int percent = 0x7f0a0318;
        public static final int share_photo = 0x7f0a0319;
        public static final int share_pic = 0x7f0a031a;
        public static final int detail_content_layer = 0x7f0a031b;
        public static final int detail_content = 0x7f0a031c;
        public static final int detail_author = 0x7f0a031d;
        public static final int detail_type = 0x7f0a031e;
        public static final int detail_source = 0x7f0a031f;
        public static final int detail_tag = 0x7f0a0320;
        public static final int share_section_first = 0x7f0a0321;
        public static final int share_section_second = 0x7f0a0322;
        public static final int share_action = 0x7f0a0323;
        public static final int tool_delete = 0x7f0a0324;
        public static final int tool_repost = 0x7f0a0325;
        public static final int tool_share = 0x7f0a0326;
        public static final int share_sina = 0x7f0a0327;
        public static final int share_tenc = 0x7f0a0328;
        public static final int share_renr = 0x7f0a0329;
        public static final int share_kaixin = 0x7f0a032a;
        public static final int share_photo_container = 0x7f0a032b;
        public static final int share_quote = 0x7f0a032c;
        public static final int list_load_progress = 0x7f0a032d;
        public static final int list_load_text = 0x7f0a032e;
        public static final int replybtn = 0x7f0a032f;
        public static final int last_time = 0x7f0a0330;
        public static final int share_content = 0x7f0a0331;
        public static final int moreReplyTitle = 0x7f0a0332;
        public static final int subComment = 0x7f0a0333;
        public static final int usernameSub = 0x7f0a0334;
        public static final int last_timeSub = 0x7f0a0335;
        public static final int share_contentSub = 0x7f0a0336;
        public static final int editor_edittext = 0x7f0a0337;
        public static final int editor_loc_status = 0x7f0a0338;
        public static final int editor_image_view = 0x7f0a0339;
        public static final int editor_rotate_left = 0x7f0a033a;
        public static final int editor_rotate_right = 0x7f0a033b;
        public static final int editor_delete_image = 0x7f0a033c;
        public static final int editor_button_camera = 0x7f0a033d;
        public static final int editor_button_pick = 0x7f0a033e;
        public static final int editor_toggle_locating = 0x7f0a033f;
        public static final int editor_button_topic = 0x7f0a0340;
        public static final int editor_button_at = 0x7f0a0341;
        public static final int editor_button_emotion = 0x7f0a0342;
        public static final int activity_manleshares_textview_headtip = 0x7f0a0343;
        public static final int activity_manleshares_imagebutton_refresh = 0x7f0a0344;
        public static final int activity_manleshares_textview_hint = 0x7f0a0345;
        public static final int activity_manleshares_listview = 0x7f0a0346;
        public static final int bottom_list_progress_progressbar = 0x7f0a0347;
        public static final int bottom_list_progress_textview = 0x7f0a0348;
        public static final int shares_item_image = 0x7f0a0349;
        public static final int shares_item_title = 0x7f0a034a;
        public static final int shares_item_username = 0x7f0a034b;
        public static final int item_list_image_tag = 0x7f0a034c;
        public static final int shares_item_content = 0x7f0a034d;
        public static final int shares_item_comments = 0x7f0a034e;
        public static final int shares_item_likes = 0x7f0a034f;
        public static final int shares_item_picture = 0x7f0a0350;
        public static final int shares_item_source = 0x7f0a0351;
        public static final int shares_item_quote = 0x7f0a0352;
        public static final int shares_item_quote_text = 0x7f0a0353;
        public static final int shares_item_quote_time = 0x7f0a0354;
        public static final int share_user_count = 0x7f0a0355;
        public static final int tool_refresh = 0x7f0a0356;
        public static final int share_users_tip = 0x7f0a0357;
        public static final int share_user_list = 0x7f0a0358;
        public static final int share_item_content = 0x7f0a0359;
        public static final int city_user_profile_img = 0x7f0a035a;
        public static final int city_user_last_share = 0x7f0a035b;
        public static final int city_user_gender = 0x7f0a035c;
        public static final int city_user_distance = 0x7f0a035d;
        public static final int city_user_time = 0x7f0a035e;
        public static final int aboutus_version = 0x7f0a0600;
        public static final int main_tab_home = 0x7f0a0700;
        public static final int main_tab_message = 0x7f0a0701;
        public static final int main_tab_myinfo = 0x7f0a0702;
        public static final int main_tab_more = 0x7f0a0703;
    }
    /**
     * Layout resource IDs use type byte 0x03. Entries 0x00 to 0x3e cover 63 layouts, from aboutus to
     * welcome.
     */
    public static final class layout {
        public static final int aboutus                      = 0x7f030000; 
        public static final int emo_item             = 0x7f030001; 
        public static final int emos                   = 0x7f030002; 
        public static final int group_item       = 0x7f030003; 
        public static final int kaixinloginwithoutwebview = 0x7f030004; 
        public static final int keyword             = 0x7f030005; 
        public static final int loading_layout              = 0x7f030006; 
        public static final int login                = 0x7f030007; 
        /**
         * main here is layout 0x7f030008. R$id.main is view ID 0x7f0a0123. The type byte keeps the
         * same name from clashing across classes.
         */
        public static final int main                      = 0x7f030008; 
        public static final int main_more              = 0x7f030009; 
        public static final int maintabs            = 0x7f03000a; 
        public static final int zalnelix_shares          = 0x7f03000b; 
        public static final int zalnelix_shares_item      = 0x7f03000c; 
        public static final int message_item_txt_from       = 0x7f03000d; 
        public static final int message_item_txt_to    = 0x7f03000e; 
        public static final int messages             = 0x7f03000f; 
        public static final int mycomments             = 0x7f030010; 
        public static final int mycomments_item         = 0x7f030011; 
        public static final int myinfo         = 0x7f030012; 
        /*  编辑信息  */
        public static final int myinfo_editor         = 0x7f030013; 
        public static final int myinfo_tabs             = 0x7f030014; 
        /**
         * myinfotabs 0x15 and myinfo_tabs 0x14 are separate layouts. Their names differ only by an
         * underscore.
         */
        public static final int myinfotabs             = 0x7f030015; 
        public static final int mypmconversation             = 0x7f030016; 
        public static final int mypms             = 0x7f030017; 
        public static final int mypmsitem         = 0x7f030018; 
        public static final int pull_loading                             = 0x7f030019; 
        public static final int pull_notification_details = 0x7f03001a; 
        public static final int pull_recommend_app_list              = 0x7f03001b; 
        public static final int pull_recommend_app_list_item              = 0x7f03001c; 
        public static final int region_item         = 0x7f03001d; 
        public static final int regionlist             = 0x7f03001e; 
        public static final int register         = 0x7f03001f; 
        public static final int search              = 0x7f030020; 
        public static final int share_base                = 0x7f030021; 
        public static final int share_base_notification             = 0x7f030022; 
        public static final int share_comment_item              = 0x7f030023; 
        public static final int share_comment_list              = 0x7f030024; 
        public static final int share_comments_item2                        = 0x7f030025; 
        public static final int share_detail                        = 0x7f030026; 
        public static final int share_editor                        = 0x7f030027; 
        public static final int share_index                        = 0x7f030028; 
        public static final int share_loading             = 0x7f030029; 
        public static final int share_main           = 0x7f03002a; 
        public static final int share_main_item           = 0x7f03002b; 
        public static final int share_tabs                 = 0x7f03002c; 
        public static final int share_title           = 0x7f03002d; 
        public static final int share_titledview           = 0x7f03002e; 
        /**
         * sharetabs 0x2f and share_tabs 0x2c are separate layouts.
         */
        public static final int sharetabs         = 0x7f03002f; 
        /**  umeng  */
        public static final int umeng_analyse_download_notification      = 0x7f030030; 
        public static final int umeng_analyse_feedback_atom        = 0x7f030031; 
        public static final int umeng_analyse_feedback_conversation           = 0x7f030032; 
        public static final int umeng_analyse_feedback_conversation_item       = 0x7f030033; 
        public static final int umeng_analyse_feedback_conversations           = 0x7f030034; 
        public static final int umeng_analyse_feedback_conversations_item = 0x7f030035; 
        public static final int umeng_analyse_feedback_list_item    = 0x7f030036; 
        public static final int umeng_analyse_new_reply_alert_dialog = 0x7f030037; 
        public static final int umeng_analyse_send_feedback       = 0x7f030038; 
        public static final int umeng_share_update   = 0x7f030039; 
        public static final int user_info             = 0x7f03003a; 
        public static final int userinfolistitemview         = 0x7f03003b; 
        public static final int userlist     = 0x7f03003c; 
        public static final int vw_update_bar              = 0x7f03003d; 
        public static final int welcome             = 0x7f03003e; 
        public static final int activity_search_suggest = 0x7f030400;
        public static final int comment_listitem = 0x7f030401;
        public static final int activity_main = 0x7f030300;
        public static final int activity_overlay = 0x7f030301;
        public static final int activity_manleshare = 0x7f030302;
        public static final int share_list_item2 = 0x7f030303;
        public static final int share_detail_more = 0x7f030304;
        public static final int share_comments = 0x7f030305;
        public static final int listview_footer = 0x7f030306;
        public static final int comment_list_item = 0x7f030307;
        public static final int activity_manleshares = 0x7f030308;
        public static final int bottom_list_progress = 0x7f030309;
        public static final int shares_item2 = 0x7f03030a;
        public static final int share_users = 0x7f03030b;
    }
    /**
     * Menu resource IDs use type byte 0x0c. home is the only entry, at index 0.
     */
    public static final class menu {
        public static final int home = 0x7f0c0000; 
    }
    /**
     * String resource IDs use type byte 0x06. The values run from hello 0x7f060000 to
     * umeng_share_snsservice_noNetwork 0x7f0600dc, not in name order.
     */
    public static final class string {
        public static final int Pull_Do_not_receive_push_messages = 0x7f060005; 
        public static final int Pull_Notifications_Disabled       = 0x7f060003; 
        public static final int Pull_Notifications_Enabled        = 0x7f060002; 
        public static final int Pull_Play_a_sound_for_notifications = 0x7f060008; 
        public static final int Pull_Receive_push_messages        = 0x7f060004; 
        public static final int Pull_Sound                         = 0x7f060006; 
        public static final int Pull_Vibrate                       = 0x7f060007; 
        public static final int Pull_Vibrate_the_phone_for_notifications = 0x7f060009; 
        /**
         * Pull_app_id, Pull_server_base_url and Pull_query_period are only IDs. Their text is read at
         * run time through the Android Resources API, so changing the text changes no constant here.
         */
        public static final int Pull_app_id                                              = 0x7f06000c; 
        public static final int Pull_push_setting_title        = 0x7f06000a; 
        public static final int Pull_server_base_url                    = 0x7f06000b; 
        public static final int Pull_query_period                         = 0x7f06000d; 
        public static final int UMAppUpdate           = 0x7f0600c1; 
        public static final int UMBreak_Network       = 0x7f0600bc; 
        public static final int UMContentTooLong                = 0x7f0600a6; 
        public static final int UMDeleteFeedback             = 0x7f0600b6; 
        public static final int UMDeleteMsg                     = 0x7f0600b8; 
        public static final int UMDeleteThread                       = 0x7f0600b4; 
        public static final int UMDialog_InstallAPK         = 0x7f0600c5; 
        public static final int UMEmptyFbNotAllowed              = 0x7f0600a5; 
        public static final int UMFbList_ListItem_State_Fail              = 0x7f0600a9; 
        public static final int UMFbList_ListItem_State_ReSend     = 0x7f0600a7; 
        public static final int UMFbList_ListItem_State_Sending = 0x7f0600a8; 
        public static final int UMFb_Atom_State_Resend                = 0x7f0600ab; 
        public static final int UMFb_Atom_State_Sending                  = 0x7f0600aa; 
        public static final int UMFeedbackContent             = 0x7f0600b0; 
        public static final int UMFeedbackConversationTitle       = 0x7f0600ae; 
        public static final int UMFeedbackListTitle            = 0x7f0600ad; 
        public static final int UMFeedbackSummit                = 0x7f0600b1; 
        public static final int UMFeedbackTitle                   = 0x7f0600af; 
        public static final int UMFeedbackUmengTitle           = 0x7f0600ac; 
        public static final int UMGprsCondition         = 0x7f0600bf; 
        public static final int UMNewReplyAlertTitle            = 0x7f0600b3; 
        public static final int UMNewReplyFlick               = 0x7f0600b9; 
        public static final int UMNewReplyHint             = 0x7f0600bb; 
        public static final int UMNewReplyTitle                  = 0x7f0600ba; 
        public static final int UMNewVersion   = 0x7f0600be; 
        public static final int UMNotNow     = 0x7f0600c3; 
        public static final int UMResendFeedback             = 0x7f0600b7; 
        public static final int UMToast_IsUpdating = 0x7f0600c4; 
        public static final int UMUpdateNow         = 0x7f0600c0; 
        public static final int UMUpdateTitle                    = 0x7f0600bd; 
        public static final int UMUpdatingNow       = 0x7f0600c2; 
        public static final int UMViewFeedback                 = 0x7f0600b5; 
        public static final int UMViewThread                   = 0x7f0600b2; 
        public static final int add_to_blacklist               = 0x7f060053; 
        public static final int app_name                 = 0x7f060001; 
        public static final int at_her                 = 0x7f06007f; 
        public static final int at_him                   = 0x7f06007e; 
        public static final int attend_to_her      = 0x7f06007b; 
        public static final int attend_to_him    = 0x7f06007a; 
        public static final int attention     = 0x7f060071; 
        public static final int back             = 0x7f060079; 
        public static final int blacklist                = 0x7f060052; 
        public static final int btn_accountmanager_edit    = 0x7f060054; 
        public static final int btn_avatar_edit        = 0x7f060055; 
        public static final int cancel            = 0x7f060065; 
        public static final int close              = 0x7f060066; 
        public static final int comment        = 0x7f060062; 
        /**
         * The config_* strings take adjacent entries, 0x0e to 0x12. Only the resource text differs
         * between builds; these IDs stay as listed.
         */
        public static final int config_sydedex_apikey   = 0x7f060012; 
        public static final int config_share_comment                = 0x7f060011; 
        public static final int config_share_detail               = 0x7f060010; 
        public static final int config_share_post = 0x7f06000f; 
        public static final int config_share_query                = 0x7f06000e; 
        public static final int delete    = 0x7f060069; 
        public static final int exit                   = 0x7f060068; 
        public static final int fans                 = 0x7f060072; 
        public static final int fans_plural        = 0x7f060073; 
        public static final int forward         = 0x7f060061; 
        public static final int go_next           = 0x7f060067; 
        /**
         * hello is entry 0 of the string type, which makes it 0x7f060000.
         */
        public static final int hello             = 0x7f060000; 
        public static final int his_tags           = 0x7f06005c; 
        public static final int intro                 = 0x7f06006d; 
        public static final int intro_info       = 0x7f060058; 
        public static final int itemmenu_bookmark                = 0x7f06005a; 
        public static final int list_no_item                 = 0x7f060075; 
        public static final int main_at             = 0x7f060031; 
        public static final int main_comment                 = 0x7f060032; 
        public static final int main_edit                    = 0x7f060035; 
        public static final int main_fetch_fail                  = 0x7f060038; 
        public static final int main_fetch_userinfo_fail               = 0x7f060039; 
        public static final int main_home          = 0x7f06002b; 
        public static final int main_login_fail              = 0x7f060037; 
        public static final int main_message               = 0x7f060033; 
        public static final int main_msg_new                 = 0x7f06003c; 
        public static final int main_my_info             = 0x7f06002d; 
        public static final int main_myatts                 = 0x7f060040; 
        public static final int main_myinfo                = 0x7f06003e; 
        public static final int main_mylikes                 = 0x7f06003f; 
        public static final int main_myshares                 = 0x7f060041; 
        public static final int main_news           = 0x7f06002c; 
        public static final int main_pic                 = 0x7f06003b; 
        public static final int main_reload               = 0x7f060036; 
        public static final int main_share_around               = 0x7f060049; 
        public static final int main_share_hotest                = 0x7f060048; 
        public static final int main_share_latest                   = 0x7f060047; 
        public static final int main_share_search                 = 0x7f06004b; 
        public static final int main_share_shopping               = 0x7f06004a; 
        public static final int main_update_userinfo_fail               = 0x7f06003a; 
        public static final int main_user    = 0x7f06002e; 
        public static final int main_write_message             = 0x7f060034; 
        public static final int man             = 0x7f060077; 
        /**
         * menu_cancel 0x9d and cancel 0x65 are different strings. Each reference must name the one it
         * means.
         */
        public static final int menu_cancel = 0x7f06009d; 
        public static final int menu_donot_notice_again                = 0x7f06009f; 
        public static final int menu_download                  = 0x7f06009e; 
        public static final int menu_exit               = 0x7f060046; 
        public static final int menu_ok  = 0x7f06009c; 
        public static final int menu_search     = 0x7f06002f; 
        public static final int menu_settings = 0x7f060045; 
        public static final int menu_share = 0x7f060030; 
        public static final int more              = 0x7f06006b; 
        public static final int more_aboutus     = 0x7f060092; 
        public static final int more_apprecommend     = 0x7f060091; 
        public static final int more_feedback        = 0x7f06008f; 
        public static final int more_setting           = 0x7f06008e; 
        /*  帐号管理  */
        public static final int more_usermgr              = 0x7f06008b; 
        /*  注销  */
        public static final int more_usermgr_logout                = 0x7f06008c; 
        public static final int more_usermgr_switch                = 0x7f06008d; 
        public static final int more_versioncheck       = 0x7f060090; 
        public static final int my_main_home      = 0x7f06002a; 
        public static final int myshare                = 0x7f060051; 
        public static final int new_camera               = 0x7f060080; 
        public static final int new_close               = 0x7f060083; 
        public static final int new_comment_fail             = 0x7f060088; 
        public static final int new_comment_succeed              = 0x7f060087; 
        public static final int new_empty                 = 0x7f060084; 
        public static final int new_gallery              = 0x7f060081; 
        public static final int new_msg_fail                 = 0x7f06008a; 
        public static final int new_msg_succeed               = 0x7f060089; 
        public static final int new_post_fail               = 0x7f060086; 
        public static final int new_post_succeed              = 0x7f060085; 
        public static final int new_send                = 0x7f060082; 
        public static final int nickname_info       = 0x7f060059; 
        public static final int notify_new_at     = 0x7f06004d; 
        public static final int notify_new_cat               = 0x7f06004e; 
        public static final int notify_new_comment               = 0x7f06004f; 
        public static final int notify_new_fans             = 0x7f06004c; 
        public static final int notify_new_pm               = 0x7f060050; 
        public static final int num                = 0x7f060076; 
        public static final int ok                 = 0x7f06006a; 
        public static final int pm_send_fail           = 0x7f06005e; 
        public static final int pref_auto_loadmore                       = 0x7f0600a1; 
        public static final int pref_clear_cache_when_exit                     = 0x7f0600a2; 
        public static final int pref_notice_update_onlyinwifi         = 0x7f0600a0; 
        public static final int pref_notice_when_exit     = 0x7f0600a3; 
        public static final int radio_button_topic             = 0x7f06005b; 
        public static final int region           = 0x7f06006e; 
        public static final int reply                 = 0x7f060064; 
        public static final int search_searchbutton   = 0x7f060044; 
        public static final int search_share   = 0x7f060042; 
        public static final int search_user    = 0x7f060043; 
        public static final int sendMsg               = 0x7f060063; 
        public static final int share_commentest   = 0x7f060018; 
        public static final int share_comments    = 0x7f06001b; 
        public static final int share_comments_like              = 0x7f06001d; 
        public static final int share_comments_unlike                   = 0x7f06001e; 
        public static final int share_hotest        = 0x7f060017; 
        public static final int share_in_manlezhufu = 0x7f060029; 
        public static final int share_latest            = 0x7f060016; 
        public static final int share_likes                 = 0x7f06001c; 
        public static final int share_mine            = 0x7f06001a; 
        public static final int share_name          = 0x7f06001f; 
        public static final int share_send          = 0x7f060015; 
        public static final int share_tip_comment_fail       = 0x7f060028; 
        public static final int share_tip_comment_success        = 0x7f060027; 
        public static final int share_tip_data_loading      = 0x7f060021; 
        public static final int share_tip_data_loadmore     = 0x7f060023; 
        public static final int share_tip_data_refreshing    = 0x7f060022; 
        public static final int share_tip_data_sendding    = 0x7f060024; 
        public static final int share_tip_image_processing    = 0x7f060025; 
        public static final int share_tip_locating         = 0x7f060026; 
        /**
         * share_tip_invalid_appid, at 0x20, sits between share_name 0x1f and share_tip_data_loading
         * 0x21 in value, not in name order.
         */
        public static final int share_tip_invalid_appid = 0x7f060020; 
        public static final int share_type_pics           = 0x7f060013; 
        public static final int share_type_words                  = 0x7f060014; 
        public static final int share_usest               = 0x7f060019; 
        public static final int signature_info           = 0x7f060057; 
        public static final int tip_choose       = 0x7f06009b; 
        public static final int tip_exit       = 0x7f060096; 
        public static final int tip_exitnotice = 0x7f060098; 
        public static final int tip_noappfound   = 0x7f060099; 
        public static final int tip_nopms         = 0x7f06005d; 
        public static final int tip_notice            = 0x7f06009a; 
        public static final int tip_notice_del   = 0x7f060097; 
        public static final int tip_select_region              = 0x7f060093; 
        public static final int tip_userlogin          = 0x7f060094; 
        public static final int tip_userreg        = 0x7f060095; 
        public static final int tip_valid_nexttime  = 0x7f0600a4; 
        public static final int topic              = 0x7f060074; 
        /**
         * The umeng_share_* strings take entries 0xc6 to 0xdc, the top of the string range.
         */
        public static final int umeng_share_oauth_linkserver   = 0x7f0600d8; 
        public static final int umeng_share_shareto_renr                = 0x7f0600c7; 
        public static final int umeng_share_shareto_sina                = 0x7f0600c8; 
        public static final int umeng_share_shareto_tenc                = 0x7f0600c9; 
        public static final int umeng_share_shareto_top           = 0x7f0600c6; 
        public static final int umeng_share_snsservice_linkServer   = 0x7f0600d9; 
        public static final int umeng_share_snsservice_noNetwork                = 0x7f0600dc; 
        public static final int umeng_share_snsservice_oauthFailed                = 0x7f0600db; 
        public static final int umeng_share_snsservice_oauthSuccessed         = 0x7f0600da; 
        public static final int umeng_share_update_appBlocked             = 0x7f0600d7; 
        public static final int umeng_share_update_contentEmpty            = 0x7f0600cd; 
        public static final int umeng_share_update_edittext_hint                   = 0x7f0600ca; 
        public static final int umeng_share_update_extendsSendLimit         = 0x7f0600d5; 
        public static final int umeng_share_update_fileNotExist       = 0x7f0600d2; 
        public static final int umeng_share_update_fileToLarge           = 0x7f0600d1; 
        public static final int umeng_share_update_imgLoadFailed     = 0x7f0600cc; 
        public static final int umeng_share_update_msgLengthExtendsLimit              = 0x7f0600d3; 
        public static final int umeng_share_update_networkUnavailable             = 0x7f0600d4; 
        public static final int umeng_share_update_repeated               = 0x7f0600d0; 
        public static final int umeng_share_update_send                     = 0x7f0600cb; 
        public static final int umeng_share_update_uidNotExist                 = 0x7f0600d6; 
        public static final int umeng_share_update_uneditTopic               = 0x7f0600ce; 
        public static final int umeng_share_update_updated                 = 0x7f0600cf; 
        public static final int user              = 0x7f06006f; 
        public static final int user_delattention             = 0x7f06007c; 
        public static final int user_info             = 0x7f06006c; 
        public static final int user_msg                   = 0x7f06007d; 
        public static final int userinfo_address                   = 0x7f060056; 
        public static final int userinfo_at                               = 0x7f06003d; 
        public static final int userinfo_invalid_username                   = 0x7f06005f; 
        public static final int userinfo_sina_vip                  = 0x7f060060; 
        public static final int weibo          = 0x7f060070; 
        public static final int woman                = 0x7f060078; 
        public static final int login_button_text = 0x7f060400;
        public static final int i_want_reg_text = 0x7f060401;
        public static final int wait = 0x7f060402;
        public static final int title_notification_fan = 0x7f060403;
        public static final int title_notification_at = 0x7f060404;
        public static final int title_notification_cat = 0x7f060405;
        public static final int title_notification_pm = 0x7f060406;
        public static final int title_notification_cmt = 0x7f060407;
        public static final int app_id_fail = 0x7f060300;
        public static final int tip_loading = 0x7f060301;
        public static final int tip_data_loading = 0x7f060302;
        public static final int tip_more = 0x7f060303;
        public static final int comment_post_success = 0x7f060304;
        public static final int comment_post_failed = 0x7f060305;
        public static final int share_sendingMsg = 0x7f060306;
        public static final int share_msg_loading = 0x7f060307;
        public static final int share_no_more_data = 0x7f060308;
        public static final int Pull_Toast = 0x7f060600;
        public static final int Pull_Show_a_toast_for_notifications = 0x7f060601;
        public static final int UMFeedbackSent = 0x7f060602;
    }
    /**
     * Style resource IDs use type byte 0x0d. commentRatingBar is entry 0 and Theme_IOSched is the last
     * entry, 0x1a.
     */
    public static final class style {
        public static final int NormalTextStyle                              = 0x7f0d0005; 
        public static final int NormalTextStyleRed                      = 0x7f0d0009; 
        public static final int NormalTextStyleWhite = 0x7f0d0004; 
        public static final int PriceTextStyleRed                       = 0x7f0d0003; 
        public static final int SmallTextStyle                                    = 0x7f0d0008; 
        public static final int TabTextStyle                              = 0x7f0d0006; 
        public static final int TabTextStyleBlack                                = 0x7f0d0007; 
        public static final int Theme_CustomDialog                             = 0x7f0d000a; 
        public static final int Theme_IOSched = 0x7f0d001a; 
        public static final int TitleStyle        = 0x7f0d0001; 
        public static final int TitleStyleRed        = 0x7f0d0002; 
        public static final int bottom_toolbar_style                    = 0x7f0d0014; 
        public static final int chat_content                                 = 0x7f0d0012; 
        public static final int chat_portrait_mask                    = 0x7f0d000f; 
        public static final int chat_time                          = 0x7f0d0013; 
        public static final int commentRatingBar         = 0x7f0d0000; 
        public static final int detail_btn_left                         = 0x7f0d0015; 
        public static final int detail_btn_middle               = 0x7f0d0016; 
        public static final int detail_btn_right                  = 0x7f0d0017; 
        public static final int main_tab_bottom                 = 0x7f0d000b; 
        public static final int search_radiobutton_share                    = 0x7f0d0018; 
        public static final int search_radiobutton_user = 0x7f0d0019; 
        /**
         * small_portrait 0x10 and small_portrait_mask 0x11 are adjacent entries, like
         * chat_portrait_mask 0x0f just before them.
         */
        public static final int small_portrait =0x7f0d0010;
        public static final int small_portrait_mask = 0x7f0d0011;
        public static final int userinfo_panel_textview_count          = 0x7f0d000d; 
        public static final int userinfo_panel_textview_title               = 0x7f0d000c; 
        public static final int userinfo_square_cell        = 0x7f0d000e; 
    }
    /**
     * Each TitledView_* index is a position in the TitledView array below, not an attribute ID. For
     * example, TitledView_title = 0 selects 0x7f010000, which is R$attr.title.
     */
    public static final class styleable {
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
    /**
     * XML resource IDs use type byte 0x05. setting is the only entry, at index 0.
     */
    public static final class xml {
        public static final int setting   = 0x7f050000; 
    }
}
