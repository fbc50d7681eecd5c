/*
 * Reminder variant of the profile-viewer payload. It keeps the parent's alert type, route and
 * title, and replaces the text with a plural string chosen by reminderCount.
 */
package com.obbevio.gcm.model;

import android.content.Context;
import android.content.res.Resources;

import com.obbevio.R;

public class ProfileViewersReminderNotification extends ProfileViewersNotification {

    /**
     * Without a SerializedName, Gson reads this from the JSON key reminderCount; if that key is
     * absent it stays 0.
     */
    public int reminderCount;

    public ProfileViewersReminderNotification() {}

    public void setReminderCount(int reminderCount) {
        this.reminderCount = reminderCount;
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.PROFILE_VIEWERS;
    }

    @Override
    public String getText(Context context) {
        Resources res = context.getResources();
        // The count both selects the plural form for the current locale and fills the string's
        // placeholder.
        return res
                .getQuantityString(R.plurals.notification_profile_viewer_reminder, reminderCount,
                        reminderCount);
    }
}
