/*
 * Opens ShareDetail with the tapped share passed in the "share" extra. A row with no item, which
 * serves as the retry row, starts another page load instead.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.share.model.ShareItem;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ZalnelixShares shares;

    ShareItemClickListener(final ZalnelixShares shares) {
        this.shares = shares;
    }

    @Override
    public final void onItemClick(final AdapterView parent,
        final View view, final int position, final long id) {
        final ShareItem item = (ShareItem)parent.getItemAtPosition(position);

        if (item != null) {
            final Intent intent = new Intent(view.getContext(),
                    ShareDetail.class);
            intent.putExtra("share", item);
            shares.startActivity(intent);
        } else { // 点击重试
            // Without the refresh flag, this load appends after the items already shown.
            new ShareListLoadTask(shares).execute();
        }
    }
}
