/*
 * Tab page that hosts an embedded activity: createView starts or resumes the activity under its
 * tag through the tab host's LocalActivityManager and returns that activity window's decor view
 * for the pager.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * TAB追加定义
 */
final class LocalTabSpec implements TabContentProvider {

	final MyInfoTabs tabs;
	private final String tag;
	private final Intent intent;
	private View cachedView;

	LocalTabSpec(MyInfoTabs myInfoTabs, String tagName, Intent intent) {
		tabs = myInfoTabs;
		tag = tagName;
		this.intent = intent;
	}

	public final View createView() {

		// The tab host must already hold a LocalActivityManager before any page view is created.
		if (tabs.localActivityManager == null) {
			throw new IllegalStateException(
					"Did you forget to call 'public void setup(LocalActivityManager activityGroup)'?");
		}

		final Window w = tabs.localActivityManager.startActivity(tag, intent);
		final View wd = w != null ? w.getDecorView() : null;

		// When the manager now returns a different window view, the old one is detached from the
		// pager before the new one replaces it.
		if (cachedView != wd && cachedView != null) {

			if (cachedView.getParent() != null) {
				tabs.viewPager.removeView(cachedView);
			}
		}

		cachedView = wd;

		if (cachedView != null) {
			cachedView.setVisibility(View.VISIBLE);
			cachedView.setFocusableInTouchMode(true);
			((ViewGroup) cachedView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}

		return cachedView;
	}
}
