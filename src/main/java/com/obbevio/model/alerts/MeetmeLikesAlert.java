package com.obbevio.model.alerts;

import com.obbevio.preferences.UserPreferences;

/**
 * The alert for new Meet Me likes.
 */
public class MeetmeLikesAlert extends CountAlert {
    public MeetmeLikesAlert(UserPreferences preferences) {
        super(preferences, "meetme_likes_alert");
    }
}
