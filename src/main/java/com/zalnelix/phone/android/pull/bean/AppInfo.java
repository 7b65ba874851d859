/*
 * Serializable record of one recommended app, whose fields fill the rows and the download dialog
 * of the list screen.
 */
package com.zalnelix.phone.android.pull.bean;

import java.io.Serializable;

public class AppInfo implements Serializable{

	
	private static final long serialVersionUID = 1L;
	
	public String id; 		// 应用id
	public String app_id;   // 应用编号
	public String app_name; // 应用名称
	public String app_img; 	// 应用图标
	public String app_version; // 更新版本
	public String app_url;  	// 应用下载链接
	public String app_des; 	// 应用描述
}
