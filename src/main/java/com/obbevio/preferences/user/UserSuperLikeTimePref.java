/*
 * Binds the key "super_like_time" to a long preference in one user's preferences file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "super_like_time".
 */
public class UserSuperLikeTimePref extends LongPreference {
    public UserSuperLikeTimePref(UserPreferences preferences) {
        super(preferences, "super_like_time");
    }
}
