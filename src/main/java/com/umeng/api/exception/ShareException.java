package com.umeng.api.exception;

/**
 * 友盟分享组件异常类
 */
public final class ShareException extends RuntimeException {
	 
	protected int errorCode = 5000;
	
	private String message = "";
		
	/**
	 * 自定义异常信息
	 * @param errorCode 错误码
	 * @param message 异常信息
	 */
	public ShareException(int errorCode, String message){
		super(message);
		this.errorCode = errorCode;
		// getMessage returns this field, not the superclass message, so both must be set from the
		// same value.
		this.message = message;
	}
	
	/**
	 * 获取异常错误码
	 * @return int 错误码
	 */
	public final int getErrorCode(){
		return errorCode;
	}
	
	/**
	 * 获取异常信息
	 * @return String 异常信息
	 */
	@Override
	public final String getMessage(){
		return message;
	}
 
}
