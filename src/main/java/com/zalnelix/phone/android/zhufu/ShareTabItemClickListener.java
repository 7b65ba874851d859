/*
 * Handles a choice in the title drop-down menu. The first three entries switch the tab host to
 * that tab and change the title. Entries 3 and 4 open the share list and the user list screens,
 * each with type 9.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.share.ZalnelixShares;
import com.zalnelix.phone.android.share.ZalnelixUsers;

final class ShareTabItemClickListener implements AdapterView.OnItemClickListener {
    final ShareTabActivity activity;

    ShareTabItemClickListener(final ShareTabActivity shareTabActivity) {
        activity = shareTabActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The popup closes first, whatever was chosen.
        activity.menuPopup.dismiss();
        // Positions above 4 only close the popup.
        if (position < 3) {
            // Choosing the tab whose title is already shown does nothing more.
            if (!activity.titleView.getText().equals(activity.tabTitles[position])) {
                activity.getTabHost().setCurrentTab(position);
                activity.updateTitle(position);
                activity.titleView.setText(activity.tabTitles[position]);
            }
        } else if (position == 3) {
            final Intent intent = new Intent(parent.getContext(), ZalnelixShares.class);
            intent.putExtra("type", 9);
            activity.startActivity(intent);
        } else if (position == 4) {
            final Intent intent = new Intent(parent.getContext(), ZalnelixUsers.class);
            intent.putExtra("type", 9);
            activity.startActivity(intent);
        }
    }
}
