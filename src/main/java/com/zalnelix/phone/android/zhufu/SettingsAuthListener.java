package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.umeng.api.sns.a;
import com.umeng.api.sns.c;
import com.umeng.api.sns.e;

/**
 * Reports the outcome of binding a SNS account and shows the bound name in its preference.
 */
final class SettingsAuthListener implements c {
    final Settings settings;

    SettingsAuthListener(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void a(final Bundle bundle, final e platform) {
        Toast.makeText(settings, "绑定" + Settings.getPlatformName(platform) + "账号成功", Toast.LENGTH_SHORT).show();
        String account;
        try {
            // Lookup can throw; the success toast is already shown, so only the summary is
            // skipped.
            account = a.a(settings, platform);
            // Platforms other than these three get no summary update.
            if (platform == e.SINA) {
                settings.sinaSyncPref.setSummary("当前账号:" + account);
            } else if (platform == e.TENC) {
                settings.tencSyncPref.setSummary("当前账号:" + account);
            } else if (platform == e.RENR) {
                settings.renrSyncPref.setSummary("当前账号:" + account);
            }
        } catch (com.umeng.api.b.a error) {
            Log.e("Settings", "获取账号信息出错:" + platform, error);
        }
    }

    @Override
    public final void a(final com.umeng.api.b.a error, final e platform) {
        Toast.makeText(settings, "绑定" + Settings.getPlatformName(platform) + "账号失败", Toast.LENGTH_SHORT).show();
    }
}
