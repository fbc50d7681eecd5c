/*
 * Binds the key "vip_likes_you_view_count" to an int preference kept in one user's preferences
 * file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.IntPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The int preference "vip_likes_you_view_count".
 */
public class UserVipLikesYouViewCountPref extends IntPreference {
    public UserVipLikesYouViewCountPref(UserPreferences preferences) {
        super(preferences, "vip_likes_you_view_count");
    }
}
