/*
 * Keeps one helper per Context in a static map, each with its own background HandlerThread and a
 * Handler bound to that thread's looper, so callers can post work off the UI thread. The
 * constructor registers the helper, stores the screen density once, then starts the thread.
 * getInstance finds a helper by the same Context, show posts a ToastRunnable to the helper thread,
 * and release removes the entry so the thread can finish.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * 应用辅助类
 */
public final class AppHelper {
	/* 应用实例 */
	public final static HashMap instances = new HashMap();
	/* 默认时区 */
	public final static TimeZone defaultTimeZone = TimeZone.getDefault();
	/* 屏幕像素密度 */
	public static float density = 0f;
	
	/* 上下文 */
	final Context context;
	/* 应用线程 */
	private final HandlerThread handlerThread = new HandlerThread( "AppHandlerThread" );
	/* 应用处理器 */
	private final Handler handler;
	/* 是否已初始化 */
	private boolean initialized = false;
	
	@SuppressWarnings("unchecked")
	public AppHelper( Context context ) {
		instances.put( context, this );
		this.context = context;
		
		// 像素密度
		if( density == 0 ) {
			// This block runs only while the static density is still 0, which means only for the
			// first helper created. That helper's context must be an Activity for the cast on the
			// next line.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics( metrics );
			density = metrics.density;
		}
		// 启动辅助线程
		handlerThread.start();
		// The thread is started first because getLooper waits for the started thread's looper.
		// Every Runnable posted through this handler then runs on that thread.
		handler = new Handler( handlerThread.getLooper() );
	}
	
	public static AppHelper getInstance( Context context ) {
		return (AppHelper) instances.get( context );
	}
	
	public final Handler getHandler() {
		// 等待处理器创建完成
		while( handler == null ) {}
		return handler;
	}
	
	public final void show( String msg ) {
		handler.post( new ToastRunnable( this, msg ) );
	}
	
	/* 释放：辅助线程处理完已有的消息后退出，并移除实例 */
	public final void release() {
		// After this, getInstance returns null for this context, because HashMap.get finds no
		// entry.
		instances.remove( context );
		handlerThread.quitSafely();
	}
}
