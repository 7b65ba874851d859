package com.zalnelix.phone.android.zhufu;

/**
 * Style resource IDs use type byte 0x0d. commentRatingBar is entry 0 and Theme_IOSched is the last
 * entry, 0x1a.
 */
public final class R$style {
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
