/*
 * Binds the key "meetme_join_vip_headsup_timestamp" to a long preference kept in the preferences
 * file of one user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "meetme_join_vip_headsup_timestamp".
 */
public class UserMeetmeJoinVipHeadsupTimestampPref extends LongPreference {
    public UserMeetmeJoinVipHeadsupTimestampPref(UserPreferences preferences) {
        super(preferences, "meetme_join_vip_headsup_timestamp");
    }
}
