package com.umeng.api.sns;

import android.os.Bundle;

import com.umeng.api.exception.ShareException;

/**
 * 第三方帐号授权结果回调接口
 */
public interface AuthListener {
	
	/**
	 * 授权成功后的回调
	 * @param values 授权成功返回的结果
	 * @param platform com.umeng.api.sns.Platform.RENR(人人)\com.umeng.api.sns.Platform.TENC(腾讯)\com.umeng.api.sns.Platform.SINA(新浪)
	 */
	void onComplete(Bundle values, Platform platform);		
	
	/**
	 * 授权出现异常后的回调
	 * @param e 授权出现的异常
	 * @param platform com.umeng.api.sns.Platform.RENR(人人)\com.umeng.api.sns.Platform.TENC(腾讯)\com.umeng.api.sns.Platform.SINA(新浪)
	 */
	void onError(ShareException e, Platform platform);
}
