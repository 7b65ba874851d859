/*
 * Fetches the name of the bound Kaixin account in the background and shows it as the summary of
 * the Kaixin sync preference. onPreExecute creates or reuses the progress dialog held by Settings,
 * doInBackground calls fetchUserName, and onPostExecute writes the summary and dismisses that same
 * dialog. The post step needs the dialog field to be set.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.zalnelix.phone.android.image.StringUtil;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

final class KaixinUserInfoTask extends AsyncTask {
    final Settings settings;

    KaixinUserInfoTask(final Settings settings) {
        this.settings = settings;
    }

    /**
     * Loads the stored session, asks /users/me.json for uid, name and gender, and reads "name"
     * from the JSON reply. Any exception, a null reply or an error in the reply leads to null.
     */
    private String fetchUserName() {
        final com.lanterel.auth.KaixinAuth auth = com.lanterel.auth.KaixinAuth.getInstance();
        auth.loadSession(settings);
        Bundle bundle = new Bundle();
        bundle.putString("fields", "uid,name,gender");
        try {
            String response = auth.request(settings, "/users/me.json", bundle, "GET");
            if ((response != null) && (com.lanterel.auth.UrlParser.parseError(response) == null)) {
                JSONObject rootElement = new JSONObject(response);
                String userName = rootElement.getString("name");
                // Only a non-empty name is stored in the session and saved.
                if (StringUtil.isNotEmpty(userName)) {
                    auth.setUserName(userName);
                    auth.saveSession(settings);
                }
                // An empty name is still returned, but the session is left as it was.
                return userName;
            }
        } catch (MalformedURLException e) {
            Log.e("GetUserInfoTask", "", e);
        } catch (JSONException e) {
            Log.e("GetUserInfoTask", "", e);
        } catch (IOException e) {
            Log.e("GetUserInfoTask", "", e);
        } catch (Exception e) {
            Log.e("GetUserInfoTask", "", e);
        }
        return null;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchUserName();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // The result is null when the fetch failed.
        String userName = (String) result;
        settings.kaixinSyncPref.setSummary("当前账号:" + StringUtil.nullToEmpty(userName));
        settings.progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        // The dialog is shared with other Settings tasks, so an existing one gets the new message
        // instead of a second dialog.
        if (settings.progressDialog == null) {
            settings.progressDialog = ProgressDialog.show(settings, "", "正在获取开心网账号信息...");
        } else {
            settings.progressDialog.setMessage("正在获取开心网账号信息...");
        }
        if (!settings.progressDialog.isShowing()) {
            settings.progressDialog.show();
        }
    }
}
