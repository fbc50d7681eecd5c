package com.obbevio.model.alerts;

import com.obbevio.preferences.UserPreferences;

/**
 * The alert for new friend requests.
 */
public class FriendRequestAlert extends CountAlert {
    public FriendRequestAlert(UserPreferences preferences) {
        super(preferences, "friend_request_alert");
    }
}
