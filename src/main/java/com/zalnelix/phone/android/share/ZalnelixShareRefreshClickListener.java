/*
 * Starts a ShareDataLoadTask with true as its second argument, but only when no load is running
 * and the update bar reports state 1. Any other click is ignored.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

final class ZalnelixShareRefreshClickListener implements View.OnClickListener
{
  final ZalnelixShare share;

  ZalnelixShareRefreshClickListener(ZalnelixShare paramZalnelixShare)
  {
    this.share = paramZalnelixShare;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((!this.share.isLoading()) && (this.share.updateBar.getState() == 1))
      new ShareDataLoadTask(this.share, true).execute(new Void[0]);
  }
}
