/*
 * Runs a follow or unfollow request for the user shown in UserInfoActivity on a background thread,
 * then updates that activity's follow button. onPreExecute shows a loading overlay and sets the
 * activity's busy flag. doInBackground calls ZhufuApi.setAttention with the logged-in user id.
 * onPostExecute clears the overlay and busy flag, then either shows an error tip or swaps the
 * button label, background and tag.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

final class AttentionTask extends AsyncTask {
   final UserInfoActivity activity;
   /**
    * Attention state the button showed when the task was created; the request asks for the
    * opposite state.
    */
   private boolean attend;

   public AttentionTask(UserInfoActivity activity, boolean attend) {
      super();
      this.activity = activity;
      this.attend = attend;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      Object result;
      // With no loaded user there is no target uid, so the task reports failure without a network
      // call.
      if(this.activity.user == null) {
         result = Boolean.valueOf(false);
      } else {
         // An empty string is passed when no login user id is stored.
         result = Boolean.valueOf(ZhufuApi.setAttention(PrefUtil.getString(this.activity, "login_userid", ""), this.activity.user.uid, !this.attend));
      }

      return result;
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute((Boolean)result);
      this.activity.hideOverlay();
      this.activity.busy = false;
      if(!((Boolean)result).booleanValue()) {
         this.activity.showTip("操作失败，请稍后重试");
      } else {
         // After a successful toggle the new state is !attend. So attend == true means the user is
         // now unfollowed, and the button offers "attention" again.
         if(this.attend) {
            this.activity.followButton.setText(ResourceUtils.getString(this.activity, "attention"));
            this.activity.followButton.setBackgroundResource(ResourceUtils.getId(this.activity, "drawable", "btn_unattention"));
         } else {
            this.activity.followButton.setText(ResourceUtils.getString(this.activity, "user_delattention"));
            this.activity.followButton.setBackgroundResource(ResourceUtils.getId(this.activity, "drawable", "btn_attention"));
         }

         // The tag records the new state so the next click can start from it.
         this.activity.followButton.setTag(Boolean.valueOf(!this.attend));
      }

   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      this.activity.showLoadingMessage(ResourceUtils.getString(this.activity, "share_tip_data_sendding"));
      this.activity.busy = true;
   }
}
