package com.zalnelix.phone.android.zhufu;

/**
 * Layout resource IDs use type byte 0x03. Entries 0x00 to 0x3e cover 63 layouts, from aboutus to
 * welcome.
 */
public final class R$layout {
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
}
