/*
 * Binds the key "vip_viewers_view_count" to an int preference in one user's preferences file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.IntPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The int preference "vip_viewers_view_count".
 */
public class UserVipViewersViewCountPref extends IntPreference {
    public UserVipViewersViewCountPref(UserPreferences preferences) {
        super(preferences, "vip_viewers_view_count");
    }
}
