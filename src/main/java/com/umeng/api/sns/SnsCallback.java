package com.umeng.api.sns;

import com.umeng.api.exception.ShareException;

/**
 * 分享状态回调类
 */
public interface SnsCallback {
	/**
	 * 返回分享信息状态
	 * @param status 分享的状态
	 * @param platform 接受分享信息的第三方平台
	 */
    void onStatus(ShareStatus status, Platform platform);
    
    /**
     * 分享过程中出现的异常错误的返回处理
     * @param e 分享过程出现的异常错误
     * @param platform 接受分享信息的第三方平台
     */
    void onError(ShareException e, Platform platform);
}
