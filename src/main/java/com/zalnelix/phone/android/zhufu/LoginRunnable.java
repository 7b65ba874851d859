/*
 * Performs the login: it reads the trimmed username and password and hashes the password with
 * StringUtil.encodePassword. It sends both to ZhufuApi.login and parses the JSON reply. On success
 * it saves the session to default SharedPreferences. Then it either restarts WelcomeActivity for a
 * user switch or returns RESULT_OK to the caller.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.api.ZhufuApi;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginRunnable implements Runnable {
   final UserLogin login;

   LoginRunnable(UserLogin login) {
      this.login = login;
   }

   @Override
   public final void run() {
      this.login.showToast(this.login.getString(R.string.share_tip_data_sendding));
      String username = this.login.usernameInput.getText().toString().trim();
      String password = this.login.passwordInput.getText().toString().trim();
      // Only the encoded form is sent to the server and stored in preferences.
      String passwordHash = StringUtil.encodePassword(password);
      String response = ZhufuApi.login(username, passwordHash);
      // The raw response is kept out of the log; only whether one arrived is logged.
      Log.i("UserLogin", "login.resp=" + (response == null ? "null" : "received"));
      if(response == null) {
         this.login.showToast("登录失败，请重试");
      } else {
         JSONObject info;
         try {
            // A reply that is not a JSON object leaves info null, which falls through to the
            // failure toast.
            info = new JSONObject(response);
         } catch (JSONException e) {
            this.login.logError("解析用户登录信息出错", e);
            info = null;
         }

         if(info == null) {
            this.login.showToast("登录失败，请稍后重试");
         } else {
            this.login.showToast("登录成功");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.login).edit();
            editor.putLong("login_dateline", System.currentTimeMillis());
            editor.putString("login_username", username);
            editor.putString("login_password", passwordHash);
            // optString yields "" for missing keys, so an empty login_userid here means the reply
            // lacked "uid".
            editor.putString("login_userid", info.optString("uid"));
            editor.putString("login_usernickname", info.optString("unickname"));
            editor.putString("login_useravatar", info.optString("uiconurl"));
            editor.putString("login_userinfo", response);
            // The remember checkbox controls only whether the username is prefilled next time.
            // Unchecked, it is cleared to "".
            if(this.login.rememberLogin) {
               editor.putString("last_login_username", username);
            } else {
               editor.putString("last_login_username", "");
            }

            // commit writes synchronously, so the saved session is in place before any activity
            // started below reads it.
            editor.commit();
            // For a user switch, WelcomeActivity is brought up with CLEAR_TOP, clearing activities
            // above it, and told via the switchUser extra.
            if(this.login.switchUser) {
               Intent intent = new Intent(this.login, WelcomeActivity.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.putExtra("switchUser", true);
               this.login.startActivity(intent);
            } else {
               this.login.setResult(Activity.RESULT_OK);
            }

            this.login.finish();
         }
      }

   }
}
