package com.zalnelix.phone.android.zhufu;

/**
 * Dimension resource IDs use type byte 0x08. button_height is entry 0 and wirte_msg_item_height is
 * entry 0x2c, so this type spans 45 entries.
 */
public final class R$dimen {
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
