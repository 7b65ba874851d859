package com.zalnelix.phone.android;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric replaces TabHost, TabActivity and ActivityGroup with fakes that never start the
 * child activities of a tab. These shadows let the real classes run and start each child through
 * Robolectric, with the host as its parent, as a device does (robolectric.properties names them).
 */
public final class TabShadows {
	/**
	 * No method is overridden, so every call reaches the real TabHost code instead of
	 * Robolectric's fake.
	 */
	@Implements(android.widget.TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(android.widget.TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(android.app.TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	@Implements(android.app.ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(LocalActivityManager.class)
	public static class Children {
		@RealObject
		LocalActivityManager real;
		/**
		 * Controllers keyed by tab id. Each child is built once and reused when its tab is shown
		 * again, so switching back keeps that child's state.
		 */
		final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
		ActivityController<? extends Activity> current;
		/** Whether the host is resumed: a child is resumed only while its host is. */
		boolean resumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends Activity> c = started.get(id);
			// The previous child is paused before the next one resumes, and only while the host is
			// resumed. A paused host has already paused its current child.
			if (resumed && current != null && current != c)
				current.pause();
			if (c == null) {
				c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
				// The child's parent is the manager's own parent, so the child sees the tab host
				// as a device would show it.
				Shadows.shadowOf(c.get()).setParent(ReflectionHelpers.getField(real, "mParent"));
				// A new child is created and started but not resumed here. The next step resumes
				// it only if the host is resumed.
				c.create().start().postCreate(null);
				started.put(id, c);
			}
			if (resumed && current != c)
				c.resume();
			current = c;
			return c.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			// Before any tab is started this is null.
			return current == null ? null : current.get();
		}

		@Implementation
		protected Activity getActivity(String id) {
			// An id that was never started gives null.
			return started.containsKey(id) ? started.get(id).get() : null;
		}

		@Implementation
		protected void dispatchResume() {
			resumed = true;
			if (current != null)
				current.resume();
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			resumed = false;
			if (current != null)
				current.pause();
		}

		/**
		 * Stop and destroy are not passed on to the children.
		 */
		@Implementation
		protected void dispatchStop() {
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
		}
	}
}
