/*
 * Supplies the content view for one tab page. It starts that tab's activity in the local activity
 * manager of ShareTabs under its tag and returns the window's decor view. It remembers the last
 * view so that a replaced view can be taken off the view pager.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

final class ShareTabViewFactory implements TabContentProvider {
    final ShareTabs tabs;
    private View currentView;
    private final Intent intent;
    private final String tag;

    ShareTabViewFactory(final ShareTabs shareTabs, final String tagText, final Intent intent) {
        tabs = shareTabs;
        tag = tagText;
        this.intent = intent;
    }

    @Override
    public View createView() {
        // The activity manager must be set on ShareTabs before any page is built.
        if (tabs.localActivityManager == null) {
            throw new IllegalStateException("Did you forget to call 'public void setup(LocalActivityManager activityGroup)'?");
        }
        Window w = tabs.localActivityManager.startActivity(tag, intent);
        // A null window leads to a null view being returned.
        View wd = (w != null) ? w.getDecorView() : null;
        // The old view is removed only when a different view came back and the old one is still
        // attached.
        if ((currentView != wd) && (currentView != null) && (currentView.getParent() != null)) {
            tabs.viewPager.removeView(currentView);
        }
        currentView = wd;
        if (currentView != null) {
            currentView.setVisibility(View.VISIBLE);
            currentView.setFocusableInTouchMode(true);
            ((ViewGroup) currentView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        return currentView;
    }
}
