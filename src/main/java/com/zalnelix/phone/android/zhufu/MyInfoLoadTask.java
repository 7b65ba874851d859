/*
 * Loads the signed-in user's profile off the UI thread and fills MyInfoActivity's views with it.
 * onPreExecute shows a loading message, doInBackground reads the stored login id, fetches a
 * UserInfo and, if there is an avatar URL, its bitmap, and onPostExecute hides the overlay and
 * binds the data. Results travel through the activity's userInfo and avatarBitmap fields rather
 * than the task's return value, which is always null.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.views.SpanUtil;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

final class MyInfoLoadTask extends AsyncTask
{
    final MyInfoActivity activity;

    MyInfoLoadTask(MyInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        // With no stored login id this passes an empty uid to the fetch.
        String userId = PrefUtil.getString(activity, "login_userid", "");
        activity.userInfo = ZhufuApi.getUserInfo(userId);
        if (activity.userInfo != null && StringUtil.isNotEmpty(activity.userInfo.avatarUrl, true))
        {
        	Bitmap bitmap = ImageCache.getInstance().loadBitmap(activity.userInfo.avatarUrl, true);
            // avatarBitmap is only overwritten on a successful load, so a failed load keeps
            // whatever bitmap the activity already held.
            if (bitmap != null)
            {
                activity.avatarBitmap = bitmap;
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((Void)obj);
        activity.hideOverlay();
        if (activity.avatarBitmap != null)
        {
            activity.portraitView.setImageBitmap(activity.avatarBitmap);
        } else
        {
            // The fallback portrait drawable is looked up by name at runtime instead of through a
            // generated resource id.
            activity.portraitView.setImageResource(ResourceUtils.getIdentifier(activity, "drawable", "portrait"));
        }
        if (activity.userInfo != null)
        {
            // userInfoLoaded is set only here, after a successful fetch, never on the failure
            // branch.
            activity.userInfoLoaded = true;
            activity.logInfo(activity.userInfo.getSignatureText().toString());
            // Counts are turned into strings first because TextView.setText(int) would treat the
            // number as a string resource id.
            activity.attentionCountText.setText((new StringBuilder()).append(activity.userInfo.attentionsCount).toString());
            activity.weiboCountText.setText((new StringBuilder()).append(activity.userInfo.sharesCount).toString());
            activity.fansCountText.setText((new StringBuilder()).append(activity.userInfo.fansCount).toString());
            activity.tagCountText.setText((new StringBuilder()).append(activity.userInfo.tagCount).toString());
            activity.addressText.setText(activity.userInfo.getLocation());
            activity.signatureText.setText(activity.userInfo.getSignatureText());
            // introduce goes through nullToEmpty before SpanUtil.toSpanned, so a missing intro
            // shows as empty text.
            activity.introText.setText(SpanUtil.toSpanned(activity, StringUtil.nullToEmpty(activity.userInfo.introduce)));
            activity.favCountText.setText((new StringBuilder()).append(activity.userInfo.favorsCount).toString());
            activity.nicknameText.setText(activity.userInfo.getDisplayName());
            activity.updateGenderIcon();
        } else
        {
            activity.showNotice(ResourceUtils.getString(activity, "main_fetch_userinfo_fail"));
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        activity.showLoadingMessage(ResourceUtils.getString(activity, "share_tip_data_loading"));
    }
}
