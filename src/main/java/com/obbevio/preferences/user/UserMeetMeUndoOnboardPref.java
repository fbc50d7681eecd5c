/*
 * Binds the key "meet_me_undo_onboard" to a boolean preference kept in the preferences file of one
 * user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The boolean preference "meet_me_undo_onboard".
 */
public class UserMeetMeUndoOnboardPref extends BooleanPreference {
    public UserMeetMeUndoOnboardPref(UserPreferences preferences) {
        super(preferences, "meet_me_undo_onboard");
    }
}
