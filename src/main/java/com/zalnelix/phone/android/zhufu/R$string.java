package com.zalnelix.phone.android.zhufu;

/**
 * String resource IDs use type byte 0x06. The values run from hello 0x7f060000 to
 * umeng_share_snsservice_noNetwork 0x7f0600dc, not in name order.
 */
public final class R$string {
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
}
