/*
 * Loads the account names bound to Sina, Tencent, Renren and Kaixin in the background and shows
 * each one as the summary of its sync preference in Settings. onPreExecute creates or reuses the
 * shared progress dialog. doInBackground collects the names into a four-slot array. onPostExecute
 * fills the summaries and dismisses the dialog.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.umeng.api.sns.Platform;
import com.umeng.api.sns.SnsManager;

import java.util.Arrays;

final class SnsAccountsLoadTask extends AsyncTask {
    final Settings settings;

    SnsAccountsLoadTask(final Settings settings) {
        this.settings = settings;
    }

    /**
     * @return String[] 新浪微博名，腾讯微博名，人人网名，开心网名
     */
    private String[] loadSnsAccounts() {
        // Slots 0 to 3 hold the Sina, Tencent, Renren and Kaixin names in the order onPostExecute
        // reads them, and a slot stays null when that account is not bound.
        final String[] accountNames = new String[4];
        // One try block covers all four lookups, so a failure keeps the names found so far and
        // leaves the later slots null.
        try {
            if (SnsManager.isAuthorized(settings, Platform.SINA)) {
                accountNames[0] = SnsManager.fetchNickname(settings, Platform.SINA);
            }
            if (SnsManager.isAuthorized(settings, Platform.TENC)) {
                accountNames[1] = SnsManager.fetchNickname(settings, Platform.TENC);
            }
            if (SnsManager.isAuthorized(settings, Platform.RENR)) {
                accountNames[2] = SnsManager.fetchNickname(settings, Platform.RENR);
            }
            // Kaixin is read from its own stored session instead of SnsManager, and its name comes
            // from that session with no request.
            com.lanterel.auth.KaixinAuth auth = com.lanterel.auth.KaixinAuth.getInstance();
            auth.loadSession(settings);
            if (auth.isSessionValid()) {
                accountNames[3] = auth.getUserName();
            }
        } catch (Exception ex) {
            Log.e("Settings", "读取同步信息出错", ex);
        }
        return accountNames;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return loadSnsAccounts();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final String[] accountNames = (String[]) result;
        super.onPostExecute(accountNames);
        Log.i("Settings", "账号信息：" + Arrays.toString(accountNames));
        // A null slot leaves that summary as it was.
        if (accountNames[0] != null) {
            settings.sinaSyncPref.setSummary("当前账号:" + accountNames[0]);
        }
        if (accountNames[1] != null) {
            settings.tencSyncPref.setSummary("当前账号:" + accountNames[1]);
        }
        if (accountNames[2] != null) {
            settings.renrSyncPref.setSummary("当前账号:" + accountNames[2]);
        }
        if (accountNames[3] != null) {
            settings.kaixinSyncPref.setSummary("当前账号:" + accountNames[3]);
        }
        // The dialog was created or reused in onPreExecute, so it is set by the time this runs.
        settings.progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is shared with other Settings tasks, so an existing one is reused with new
        // text instead of a second dialog being stacked.
        if (settings.progressDialog == null) {
            settings.progressDialog = ProgressDialog.show(settings, "", "正在加载SNS账号信息...");
        } else {
            settings.progressDialog.setMessage("正在加载SNS账号信息...");
        }
        if (!settings.progressDialog.isShowing()) {
            settings.progressDialog.show();
        }
    }
}
