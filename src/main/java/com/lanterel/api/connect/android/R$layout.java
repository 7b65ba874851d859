/*
 * Gives each layout resource an integer identifier, which Android's view inflation and
 * setContentView take in place of the layout's name. The 63 values increase by exactly one per
 * field in the order written, from aboutus at 2130903040 to welcome at 2130903102. A field's value
 * is therefore 2130903040 plus its position, counting from zero.
 */
package com.lanterel.api.connect.android;

/**
 * Each field is a compile-time constant, so code that names one has the number copied in when it
 * is compiled. Renumbering a field here without rebuilding that code leaves the code pointing at
 * the old identifier.
 */
public final class R$layout
{
        public static final int aboutus = 2130903040;
        public static final int emo_item = 2130903041;
        public static final int emos = 2130903042;
        public static final int group_item = 2130903043;
        public static final int kaixinloginwithoutwebview = 2130903044;
        public static final int keyword = 2130903045;
        public static final int loading_layout = 2130903046;
        public static final int login = 2130903047;
        /**
         * main (2130903048), main_more (2130903049) and maintabs (2130903050) differ by one each,
         * matching their positions 8, 9 and 10.
         */
        public static final int main = 2130903048;
        public static final int main_more = 2130903049;
        public static final int maintabs = 2130903050;
        /**
         * zalnelix_shares (2130903051) and zalnelix_shares_item (2130903052) follow maintabs in
         * both position and value, so the numbering tracks this listing rather than alphabetical
         * order.
         */
        public static final int zalnelix_shares = 2130903051;
        public static final int zalnelix_shares_item = 2130903052;
        public static final int message_item_txt_from = 2130903053;
        public static final int message_item_txt_to = 2130903054;
        public static final int messages = 2130903055;
        public static final int mycomments = 2130903056;
        public static final int mycomments_item = 2130903057;
        public static final int myinfo = 2130903058;
        /**
         * myinfo_tabs (2130903060) and myinfotabs (2130903061) are separate identifiers despite
         * their similar names, so passing one in place of the other selects a different layout.
         */
        public static final int myinfo_editor = 2130903059;
        public static final int myinfo_tabs = 2130903060;
        public static final int myinfotabs = 2130903061;
        public static final int mypmconversation = 2130903062;
        public static final int mypms = 2130903063;
        public static final int mypmsitem = 2130903064;
        public static final int pull_loading = 2130903065;
        public static final int pull_notification_details = 2130903066;
        public static final int pull_recommend_app_list = 2130903067;
        public static final int pull_recommend_app_list_item = 2130903068;
        public static final int region_item = 2130903069;
        public static final int regionlist = 2130903070;
        public static final int register = 2130903071;
        public static final int search = 2130903072;
        /**
         * The share_ entries cover fourteen consecutive values, 2130903073 to 2130903086, and
         * sharetabs follows right after at 2130903087.
         */
        public static final int share_base = 2130903073;
        public static final int share_base_notification = 2130903074;
        public static final int share_comment_item = 2130903075;
        public static final int share_comment_list = 2130903076;
        public static final int share_comments_item2 = 2130903077;
        public static final int share_detail = 2130903078;
        public static final int share_editor = 2130903079;
        public static final int share_index = 2130903080;
        public static final int share_loading = 2130903081;
        public static final int share_main = 2130903082;
        public static final int share_main_item = 2130903083;
        public static final int share_tabs = 2130903084;
        public static final int share_title = 2130903085;
        public static final int share_titledview = 2130903086;
        public static final int sharetabs = 2130903087;
        public static final int umeng_analyse_download_notification = 2130903088;
        public static final int umeng_analyse_feedback_atom = 2130903089;
        public static final int umeng_analyse_feedback_conversation = 2130903090;
        public static final int umeng_analyse_feedback_conversation_item = 2130903091;
        public static final int umeng_analyse_feedback_conversations = 2130903092;
        public static final int umeng_analyse_feedback_conversations_item = 2130903093;
        public static final int umeng_analyse_feedback_list_item = 2130903094;
        public static final int umeng_analyse_new_reply_alert_dialog = 2130903095;
        public static final int umeng_analyse_send_feedback = 2130903096;
        public static final int umeng_share_update = 2130903097;
        public static final int user_info = 2130903098;
        public static final int userinfolistitemview = 2130903099;
        public static final int userlist = 2130903100;
        public static final int vw_update_bar = 2130903101;
        /**
         * welcome holds the highest value, 2130903102, at position 62.
         */
        public static final int welcome = 2130903102;
}
