/*
 * Binds the key "photo_upload_reminder" to a long preference kept in the preferences file of one
 * user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "photo_upload_reminder".
 */
public class UserPhotoUploadReminderPref extends LongPreference {
    public UserPhotoUploadReminderPref(UserPreferences preferences) {
        super(preferences, "photo_upload_reminder");
    }
}
