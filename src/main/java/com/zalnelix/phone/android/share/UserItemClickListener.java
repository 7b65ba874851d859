/*
 * Handles row clicks on the nearby-users list. A row backed by a map opens UserInfoActivity with
 * its c_uid and username extras.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.zhufu.UserInfoActivity;

import java.util.HashMap;

final class UserItemClickListener implements AdapterView.OnItemClickListener {
    final ZalnelixUsers users;

    UserItemClickListener(ZalnelixUsers u) {
        users = u;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        @SuppressWarnings("unchecked")
        HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);
        if (item != null) {
            Intent intent = new Intent(users, UserInfoActivity.class);
            intent.putExtra("uid", item.get("c_uid"));
            intent.putExtra("username", item.get("username"));
            users.startActivity(intent);
        } else {
            // A position with no data item starts another NearbyUsersTask instead of opening a
            // profile.
            new NearbyUsersTask(users).execute(new Void[0]);
        }
    }
}
