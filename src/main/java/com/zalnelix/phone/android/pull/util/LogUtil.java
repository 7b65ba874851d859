package com.zalnelix.phone.android.pull.util;

/**
 * 
 * Log工具类
 */
public class LogUtil {
	/**
	 * Builds the logging tag for a class.
	 * 
	 * @param c The caller Class
	 * @return the logging TAG
	 */
	public static String makeLogTag(Class c) {
		// Simple name only, so classes with the same name in different packages share a tag.
		return  c.getSimpleName();
	}
}
