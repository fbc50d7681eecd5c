package com.obbevio.model.alerts;

import com.obbevio.preferences.UserPreferences;

/**
 * The alert for new Meet Me matches.
 */
public class MeetmeMatchesAlert extends CountAlert {
    public MeetmeMatchesAlert(UserPreferences preferences) {
        super(preferences, "meetme_matches_alert");
    }
}
