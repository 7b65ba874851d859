/*
 * Opens the search screen for a tag chosen in the user's tag dialog. The pressed item's index
 * picks the tag from the loaded user's tags, and that tag is passed as the keyword with search
 * type 1.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class UserTagDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    private final Context context;

    UserTagDialogClickListener(final UserInfoActivity userInfoActivity, final Context context) {
        activity = userInfoActivity;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent searchTag = new Intent(context, SearchAcitivty.class);
        searchTag.putExtra("type", 1);
        // The index must be within the tags array, so the dialog's items have to follow the same
        // order as user.tags.
        searchTag.putExtra("keyword", activity.user.tags[which]);
        context.startActivity(searchTag);
    }
}
