/*
 * Loads a user profile for UserInfoActivity and fills its views. It looks the user up by uid when
 * one is set, otherwise by username, and also fetches the avatar bitmap. Results are written into
 * activity.user and activity.avatarBitmap in doInBackground, then read in onPostExecute. On
 * failure the activity shows a toast and closes.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

final class UserInfoLoader extends AsyncTask {
   final UserInfoActivity activity;
   /**
    * Always true as constructed here; it is passed to both ZhufuApi lookups.
    */
   private boolean refresh;

   public UserInfoLoader(UserInfoActivity activity) {
      super();
      this.activity = activity;
      this.refresh = true;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      String userId = PrefUtil.getString(this.activity, "login_userid", "");
      // A uid takes priority; the username lookup runs only when uid is empty or missing.
      if(StringUtil.hasText(this.activity.uid, true)) {
         this.activity.user = ZhufuApi.getUserInfo(this.activity.uid, userId, this.refresh);
      } else {
         this.activity.user = ZhufuApi.getUserInfoByName(this.activity.username, userId, this.refresh);
      }

      // The avatar is fetched only for a loaded user with a non-empty avatar URL.
      if(this.activity.user != null && StringUtil.hasText(this.activity.user.avatarUrl, true)) {
         Bitmap avatar = ImageCache.getInstance().getBitmap(this.activity.user.avatarUrl, true);
         if(avatar != null) {
            // A null bitmap leaves any earlier avatarBitmap in place, rather than clearing it.
            this.activity.avatarBitmap = avatar;
         }
      }

      return null;
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute((Void)result);
      this.activity.hideOverlay();
      // Without a bitmap the default portrait drawable is shown.
      if(this.activity.avatarBitmap != null) {
         this.activity.avatarView.setImageBitmap(this.activity.avatarBitmap);
      } else {
         this.activity.avatarView.setImageResource(ResourceUtils.getId(this.activity, "drawable", "portrait"));
      }

      if(this.activity.user != null) {
         String userId = PrefUtil.getString(this.activity, "login_userid", "");
         // Messaging stays disabled from onPreExecute until a user has loaded.
         this.activity.messageButton.setEnabled(true);
         this.activity.nickView.setText(this.activity.user.getDisplayName());
         this.activity.setTitle(this.activity.user.getDisplayName());
         // Counts are joined to "" so setText gets a String, not an int resource id.
         this.activity.attentionCount.setText("" + this.activity.user.attentionsCount);
         this.activity.weiboCount.setText("" + this.activity.user.sharesCount);
         this.activity.fansCount.setText("" + this.activity.user.fansCount);
         this.activity.topicCount.setText("" + this.activity.user.tagCount);
         this.activity.addressView.setText(this.activity.user.getLocation());
         this.activity.introView.setText(this.activity.user.introduce);
         this.activity.signatureView.setText(this.activity.user.getSignatureText());
         this.activity.updateGenderView();
         this.activity.logInfo("myid=" + userId + " userInfo.uid=" + this.activity.user.uid + " atted=" + this.activity.user.attentioned);
         // The follow button appears only when someone is logged in and the profile is not their
         // own. The uid comparison ignores case.
         if(StringUtil.hasText(userId, true) && !userId.equalsIgnoreCase(this.activity.user.uid)) {
            this.activity.followButton.setVisibility(View.VISIBLE);
            // The tag holds the current state in the same Boolean form that AttentionTask writes
            // after a toggle.
            this.activity.followButton.setTag(Boolean.valueOf(this.activity.user.attentioned));
            if(!this.activity.user.attentioned) {
               this.activity.followButton.setText(ResourceUtils.getString(this.activity, "attention"));
               this.activity.followButton.setBackgroundResource(ResourceUtils.getId(this.activity, "drawable", "btn_unattention"));
            } else {
               this.activity.followButton.setText(ResourceUtils.getString(this.activity, "user_delattention"));
               this.activity.followButton.setBackgroundResource(ResourceUtils.getId(this.activity, "drawable", "btn_attention"));
            }
         } else {
            this.activity.followButton.setVisibility(View.INVISIBLE);
         }

         // busy is cleared only here; on failure the activity finishes instead.
         this.activity.busy = false;
      } else {
         this.activity.showToast(ResourceUtils.getString(this.activity, "main_fetch_userinfo_fail"));
         // A profile that fails to load closes the screen rather than showing empty fields.
         this.activity.finish();
      }
   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      this.activity.showLoadingMessage(ResourceUtils.getString(this.activity, "share_tip_data_loading"));
      // Messaging stays disabled until the profile loads.
      this.activity.messageButton.setEnabled(false);
      this.activity.busy = true;
   }
}
