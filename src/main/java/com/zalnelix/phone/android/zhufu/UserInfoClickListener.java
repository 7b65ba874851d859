/*
 * Routes each click on the user profile screen to its action: opening the user's shares, the
 * attention or fans lists, reloading the profile, starting a private message or an @-mention,
 * toggling follow, or showing the tag dialog. The uid and name come from the loaded user when they
 * are valid. Otherwise they fall back to the values the activity holds itself.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.share.ShareEditor;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

final class UserInfoClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoClickListener(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // While busy is true every click is ignored.
        if (activity.busy) {
            return;
        }
        if (activity.weiboLayout == v) {
            Intent intent = new Intent(activity, ZalnelixShare.class);
            // The loaded user's uid and display name are preferred, and the activity's own uid and
            // username cover a profile that is not loaded or has invalid values.
            intent.putExtra("uid", (activity.user != null) && StringUtil.isValid(activity.user.uid, true) ? activity.user.uid : activity.uid);
            intent.putExtra("username", (activity.user != null) && StringUtil.isValid(activity.user.getDisplayName(), true) ? activity.user.getDisplayName() : activity.username);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
        } else if (activity.reloadButton == v) {
            // A click during a load starts no second loader.
            if (!activity.isLoading()) {
                new UserInfoLoader(activity).execute();
            }
        } else if (activity.attentionLayout == v) {
            // The attention and fans entries open the same list screen and differ only in type, 1
            // for attention and 0 for fans.
            Intent intent = new Intent(activity, UserListActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("tuid", ((activity.user != null) && StringUtil.isValid(activity.user.uid, true)) ? activity.user.uid : activity.uid);
            activity.startActivity(intent);
        } else if (activity.fansLayout == v) {
            Intent intent = new Intent(activity, UserListActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("tuid", ((activity.user != null) && StringUtil.isValid(activity.user.uid, true)) ? activity.user.uid : activity.uid);
            activity.startActivity(intent);
        } else if (activity.messageButton == v) {
            // With no loaded user nothing happens, because the message needs the user's id, names
            // and avatar.
            if (activity.user != null) {
                PrivateMessage pm = new PrivateMessage();
                pm.msgFromId = activity.user.uid;
                pm.msgFrom = activity.user.username;
                pm.nickname = activity.user.nickname;
                pm.avatar = activity.user.avatarUrl;

                Intent intent = new Intent(activity, PmConversation.class);
                intent.putExtra("fromUserPm", pm);
                activity.startActivity(intent);
            }
        } else if (activity.atButton == v) {
            // This branch needs a loaded user to build the "@name " prefix that fills the editor.
            String prefix = "@" + activity.user.getDisplayName() + " ";
            Intent intent = new Intent(activity, ShareEditor.class);
            intent.putExtra("message", prefix);
            activity.startActivity(intent);
        } else if (activity.followButton == v) {
            // A hidden follow button takes no clicks.
            if (activity.followButton.getVisibility() == View.INVISIBLE) {
                return;
            }
            // The tag holds the follow state as a Boolean. Until it is set, or while a load runs,
            // the click is dropped.
            Object tag = activity.followButton.getTag();
            if ((tag == null) || activity.isLoading()) {
                // 尚未加载完成
                return;
            }
            boolean attend = (Boolean) tag;
            // The current state from the tag is passed unchanged to AttentionTask.
            new AttentionTask(activity, attend).execute();

        } else if (activity.topicLayout == v) {
            // 标签
            if ((activity.user.tagCount) > 0) {
                // With at least one tag, dialog 1 is shown. With none, only a notice appears.
                activity.showDialog(1);
            } else {
                activity.showNotice("该用户没有定义标签");
            }
        }
    }
}
