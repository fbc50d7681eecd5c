/*
 * Binds the key "meet_me_super_like_on_boarding" to a boolean preference kept in the preferences
 * file of one user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The boolean preference "meet_me_super_like_on_boarding".
 */
public class UserMeetMeSuperLikeOnBoardingPref extends BooleanPreference {
    public UserMeetMeSuperLikeOnBoardingPref(UserPreferences preferences) {
        super(preferences, "meet_me_super_like_on_boarding");
    }
}
