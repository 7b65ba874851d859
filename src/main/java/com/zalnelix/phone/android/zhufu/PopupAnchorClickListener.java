/*
 * Shows the title menu popup as a drop-down under the title view, shifted so the popup is centred
 * across the display width given at construction.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class PopupAnchorClickListener implements View.OnClickListener {
    private final int width;
    final ShareTabActivity activity;

    PopupAnchorClickListener(final ShareTabActivity activity, final int displayWidth) {
        this.activity = activity;
        width = displayWidth;
    }

    @Override
    public final void onClick(final View anchorView) {
        // Example: width 480, popup 200 wide and title left edge 40 give (480 - 200) / 2 - 40 =
        // 100.
        int xOffset = (width - activity.menuPopup.getWidth()) / 2 - activity.titleView.getLeft();
        activity.menuPopup.showAsDropDown(activity.titleView, xOffset, 0);
    }
}
