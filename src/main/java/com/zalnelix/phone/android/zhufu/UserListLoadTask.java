/*
 * Fetches one page of users for UserListActivity and appends it to the shown list. doInBackground
 * parses the JSON reply into maps with derived "username" and decoded "last_share" fields. It also
 * collects avatar requests and sets activity.hasMore. onPostExecute appends the maps, refreshes
 * the adapter and starts an ImageLoadTask for the avatars.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.JsonUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.AvatarRequest;
import com.zalnelix.phone.android.share.ImageLoadTask;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UserListLoadTask extends AsyncTask {
   final UserListActivity activity;
   /**
    * One AvatarRequest per user with a non-empty c_avatar, handed to ImageLoadTask after the list
    * updates.
    */
   private List avatarItems;
   // filled off the UI thread, added to the shown list in onPostExecute
   private List loadedUsers = new ArrayList();

   UserListLoadTask(UserListActivity activity) {
      super();
      this.avatarItems = new ArrayList();
      this.activity = activity;
   }

   private Void loadUsers() {
      String userId = PrefUtil.getString(this.activity, "login_userid", "");
      // The current list size is sent as the offset, so each call asks for the page after the rows
      // already shown.
      String response = ZhufuApi.getUserList(this.activity.type, userId, this.activity.targetUid, StringUtil.encodeParam(StringUtil.encodeKeyword(this.activity.keyword)), this.activity.userList.size());
      try {
         if(response != null) {
            // Example for hasMore: 20 or 40 rows set it true, 13 or 0 rows set it false.
            JSONArray users = new JSONArray(response);
            for(int i = 0; i < users.length(); ++i) {
               JSONObject json = users.getJSONObject(i);
               HashMap user = new HashMap();
               JsonUtil.fillMap(json, user);
               // Display name prefers c_nickname and falls back to c_username when the nickname is
               // empty.
               if(StringUtil.hasText((String)user.get("c_nickname"), true)) {
                  user.put("username", user.get("c_nickname"));
               } else {
                  user.put("username", user.get("c_username"));
               }

               user.put("last_share", StringUtil.decodeText((String)user.get("last_share")));
               this.loadedUsers.add(user);
               String avatarUrl = (String)user.get("c_avatar");
               if(StringUtil.hasText(avatarUrl, true)) {
                  // Keyed by c_uid, which matches the ImageView tag set in UserListAdapter.
                  this.avatarItems.add(new AvatarRequest(0, (String)user.get("c_uid"), avatarUrl, 0, 0));
               }
            }

            // a full page of 20 means more users may follow
            this.activity.hasMore = users.length() > 0 && users.length() % 20 == 0;
            return null;
         }
      } catch (JSONException e) {
         this.activity.logError("解析用户列表出错", e);
      }

      // A null response or a parse error leaves hasMore unchanged. Rows parsed before the error
      // are still added.
      return null;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      return this.loadUsers();
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute((Void)result);
      this.activity.hideOverlay();
      // The shared list is changed only here on the UI thread, then the adapter is notified.
      this.activity.userList.addAll(this.loadedUsers);
      this.activity.adapter.notifyDataSetChanged();
      // Avatars are requested only after rows exist, so the listener can find their tagged views.
      if(this.avatarItems.size() > 0) {
         (new ImageLoadTask(this.activity.executor, this.avatarItems, this.activity.callback)).execute(new Void[0]);
      }

   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      this.activity.showLoadingMessage(ResourceUtils.getString(this.activity, "share_tip_data_loading"));
   }
}
