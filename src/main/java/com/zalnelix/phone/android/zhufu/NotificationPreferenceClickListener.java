/*
 * Opens the notification settings through ServiceManager when this preference is tapped on the
 * Settings screen, and returns true so the click counts as handled.
 */
package com.zalnelix.phone.android.zhufu;

import android.preference.Preference;

import com.zalnelix.phone.android.pull.service.zhufu.ServiceManager;

final class NotificationPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    NotificationPreferenceClickListener(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        ServiceManager.viewNotificationSettings(settings);
        return true;
    }
}
