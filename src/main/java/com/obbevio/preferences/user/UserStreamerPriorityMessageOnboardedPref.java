/*
 * Binds the key "streamer_priority_message_onboarded" to a boolean preference kept in the
 * preferences file of one user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The boolean preference "streamer_priority_message_onboarded".
 */
public class UserStreamerPriorityMessageOnboardedPref extends BooleanPreference {
    public UserStreamerPriorityMessageOnboardedPref(UserPreferences preferences) {
        super(preferences, "streamer_priority_message_onboarded");
    }
}
