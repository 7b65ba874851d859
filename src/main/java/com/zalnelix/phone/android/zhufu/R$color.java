package com.zalnelix.phone.android.zhufu;

/**
 * Color resource IDs use type byte 0x07. Entry indexes here are not in name order:
 * AppBackgroundColor is entry 0x4a while null_color is entry 0x00. Never infer one ID from a
 * neighbouring name.
 */
public final class R$color {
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
}
