/*
 * Binds the key "super_like_count" to an int preference in one user's preferences file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.IntPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The int preference "super_like_count".
 */
public class UserSuperLikeCountPref extends IntPreference {
    public UserSuperLikeCountPref(UserPreferences preferences) {
        super(preferences, "super_like_count");
    }
}
