package com.zalnelix.phone.android.zhufu;

/**
 * Drawable resource IDs use type byte 0x02. Entries run from 0x0000 (bg_content) to 0x0168
 * (emotion_background).
 */
public final class R$drawable {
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
}
