/*
 * Handles the result of binding a Sina, Tencent or Renren account from the Settings screen.
 * Success shows a toast, then fetches the nickname and writes it into the summary of the matching
 * sync preference. An error shows a toast and unchecks that preference.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.umeng.api.sns.AuthListener;
import com.umeng.api.sns.Platform;
import com.umeng.api.sns.SnsManager;

final class SettingsAuthListener implements AuthListener {
    final Settings settings;

    SettingsAuthListener(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onComplete(final Bundle bundle, final Platform platform) {
        Toast.makeText(settings, "绑定" + Settings.getPlatformName(platform) + "账号成功", Toast.LENGTH_SHORT).show();
        String account;
        try {
            // The nickname fetch can throw a ShareException. In that case the success toast has
            // already shown, the summary stays unchanged and the error is only logged.
            account = SnsManager.fetchNickname(settings, platform);
            // A platform other than these three gets the toast but no summary.
            if (platform == Platform.SINA) {
                settings.sinaSyncPref.setSummary("当前账号:" + account);
            } else if (platform == Platform.TENC) {
                settings.tencSyncPref.setSummary("当前账号:" + account);
            } else if (platform == Platform.RENR) {
                settings.renrSyncPref.setSummary("当前账号:" + account);
            }
        } catch (com.umeng.api.exception.ShareException error) {
            Log.e("Settings", "获取账号信息出错:" + platform, error);
        }
    }

    @Override
    public final void onError(final com.umeng.api.exception.ShareException error, final Platform platform) {
        // Any platform other than Sina or Tencent unchecks the Renren preference.
        Toast.makeText(settings, "绑定" + Settings.getPlatformName(platform) + "账号失败", Toast.LENGTH_SHORT).show();
        (platform == Platform.SINA ? settings.sinaSyncPref : platform == Platform.TENC ? settings.tencSyncPref : settings.renrSyncPref).setChecked(false);
    }
}
