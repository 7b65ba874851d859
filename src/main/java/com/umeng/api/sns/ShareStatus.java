package com.umeng.api.sns;

/**
 * 分享动作枚举类
 */
public enum ShareStatus {
	/** 更新成功(分享成功)*/
	UPDATED, 
	/** 信息重复 */
	REPEATED,
	/** 文件过大 */
	FILE_TO_LARGE, 
	/** 网络不可用 */
	NETWORK_UNAVAILABLE,
	/** 发送上限 */
	SEND_TIME_EXTENDS_LIMIT
	}
