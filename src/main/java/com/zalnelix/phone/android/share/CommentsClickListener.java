/*
 * Opens the share comments screen when a view is clicked, starting ShareCommentsActivity from the
 * owning ZalnelixShare with an integer "type" extra of 2.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

final class CommentsClickListener implements View.OnClickListener {
    final ZalnelixShare share;

    CommentsClickListener(final ZalnelixShare share) {
        this.share = share;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(share, ShareCommentsActivity.class);
        intent.putExtra("type", 2);
        share.startActivity(intent);
    }
}
