package com.umeng.api.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.umeng.api.exception.ShareException;
import com.umeng.api.sns.AuthListener;
import com.umeng.api.sns.Platform;

/**
 * Implementation for AuthListener. use to handle the authorize callback.
 * 
 */
final class RenrAuthListener implements AuthListener {

    @Override
    public final void onComplete(Bundle values, Platform platform) {
        // save the renren user id and token in the shared preferences.
    	String userId = values.getString("uid");
		SharedPreferences share = ShareConfig.context.getSharedPreferences("SNS", Activity.MODE_PRIVATE);
		// Each value is written in its own edit and commit, so the writes are not atomic as a
		// group. The nickname is reset on every login.
		share.edit().putString("renr_uid", userId).commit();
		share.edit().putString("renr_token", values.getString("accesstoken")).commit();
		share.edit().putString("renr_nick", null).commit();
    }

    @Override
    public final void onError(ShareException e, Platform platform) {
        e.printStackTrace();
    }
}
