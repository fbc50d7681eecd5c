package com.obbevio.preferences.user;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The boolean preference "streamer_priority_message_state": whether priority messages are on.
 */
public class UserStreamerPriorityMessageStatePref extends BooleanPreference {
    public UserStreamerPriorityMessageStatePref(UserPreferences preferences) {
        super(preferences, "streamer_priority_message_state");
    }

    /**
     * Stores the opposite of the current value and returns the new value.
     */
    public boolean flip() {
        boolean value = !get();
        set(value);
        return value;
    }
}
