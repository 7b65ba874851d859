/*
 * Handles the like button on the share detail screen. With no saved login user id, it opens
 * UserLogin for a result with request code 1001 and "from" set to ShareDetail; otherwise it starts
 * a LikeTask.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.UserLogin;

final class LikeClickListener
  implements View.OnClickListener
{
  final ShareDetailLoadTask owner;

  LikeClickListener(ShareDetailLoadTask paramShareDetailLoadTask)
  {
    this.owner = paramShareDetailLoadTask;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (!StringUtil.isNotEmpty(PrefUtil.getString(this.owner.shareDetail, "login_userid", ""), true))
    {
      Intent localIntent = new Intent(this.owner.shareDetail, UserLogin.class);
      localIntent.putExtra("from", "ShareDetail");
      this.owner.shareDetail.startActivityForResult(localIntent, 1001);
      return;
    }
    new LikeTask(this.owner.shareDetail).execute(new Void[0]);
  }
}
