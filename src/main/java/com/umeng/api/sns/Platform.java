package com.umeng.api.sns;

/**
 * 分享图片\文字登录第三方的平台枚举类
 */
public enum Platform {

	/** 新浪 */
	SINA, 
	
	/** 腾讯 */
	TENC,
	
	/** 人人 */
	RENR
}
