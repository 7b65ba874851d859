/*
 * Reacts to the outcome of binding a Kaixin account from the Settings screen. Success shows a
 * toast, logs each key and value in the result, and starts KaixinUserInfoTask to show the account
 * name. An error shows a toast and unchecks the Kaixin sync preference so the user can select it
 * again. A denied login or denied access changes nothing.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lanterel.auth.listener.KaixinAuthListener;

final class KaixinBindListener implements KaixinAuthListener {
    final Settings settings;

    KaixinBindListener(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onLoginDenied() {

    }

    @Override
    public final void onComplete(final Bundle result) {
        Toast.makeText(settings, "绑定开心网账号成功", Toast.LENGTH_SHORT).show();

        for (final String key : result.keySet()) {
            Log.i("Settings", "Kaixin binding result:" + key + "=" + result.getString(key));
        }

        // The name lookup runs only after binding succeeds, because it reads the session this
        // binding has just stored.
        new KaixinUserInfoTask(settings).execute();
    }

    @Override
    public final void onError(final com.lanterel.auth.error.AuthError error) {
        Toast.makeText(settings, "绑定开心网账号失败，您可以重新选中再次绑定", Toast.LENGTH_SHORT).show();
        settings.kaixinSyncPref.setChecked(false);
    }

    @Override
    public final void onAccessDenied() {

    }
}
