/*
 * Interface for a tab page that builds the view shown for it.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

/**
 * 追加TAB所带的VIEW的提供者接口.
 */
public interface TabContentProvider {
	View createView();
}
