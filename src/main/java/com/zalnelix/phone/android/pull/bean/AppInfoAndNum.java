/*
 * One page of queried apps, flagged when the page is empty.
 */
package com.zalnelix.phone.android.pull.bean;

public class AppInfoAndNum {

	public boolean empty=false; // 返回数据是否为空
	public AppInfo[] applist=null; // 应用信息数组
	
	public int num=0; // 数据条数
	public int start;
}
