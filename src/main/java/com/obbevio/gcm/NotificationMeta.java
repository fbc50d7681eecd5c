/*
 * Maps push notification types to the user preference keys that switch them on or off.
 * fromServerKey and fromPreferenceKey scan the constants in declaration order and return the first
 * match, or UNKNOWN when nothing matches. isEnabled reads the constant's preference as a boolean
 * with a caller-supplied default.
 */
package com.obbevio.gcm;

import androidx.annotation.NonNull;

import com.obbevio.preferences.UserPreferences;

public enum NotificationMeta {
    UNKNOWN("pref_key_notifications_unknow", "unknown"),
    MESSAGES("pref_key_notifications_messages", "message"),
    NEW_FRIEND_REQUEST("pref_key_notifications_new_friends_request", "friend_request"),
    FRIEND_REQUEST_ACCEPTED("pref_key_notifications_friends_request_accepted", "new_friend"),
    MEET_ME_MATCH("pref_key_notifications_meet_me_match", "meet_me"),
    MEET_ME_INTEREST("pref_key_notifications_meet_me_interest", "meet_me_yes"),
    BUYS_YOUR_PET("pref_key_notifications_buys_your_pet", "pets_bought_pet"),
    BUYS_YOU_IN_PETS("pref_key_notifications_buys_you_in_pets", "pets_bought_you"),
    LUV("pref_key_notifications_luv", "luv"),
    VIEWERS("pref_key_notifications_viewers", "profile_viewers"),
    /**
     * Shares its preference key with VIEWERS, so one setting controls both the viewers and the
     * reminder notifications.
     */
    VIEWERS_REMINDER("pref_key_notifications_viewers", "profile_viewers_reminder"),
    /**
     * Reuses MEET_ME_MATCH's preference key, so turning off meet-me matches also turns off
     * online-now notifications.
     */
    ONLINE_NOW("pref_key_notifications_meet_me_match", "online_now"),
    BROADCAST("pref_key_notifications_live_video", "stream_broadcast"),
    FAVORITE_BLAST("pref_key_favorites_blast", "tmg_favorites_blast");

    public final String mPreferenceKey;
    public final String mServerKey;

    NotificationMeta(String preferenceKey, String serverKey) {
        mPreferenceKey = preferenceKey;
        mServerKey = serverKey;
    }

    @NonNull
    public static NotificationMeta fromPreferenceKey(String key) {
        // Because keys repeat, "pref_key_notifications_viewers" returns VIEWERS and
        // "pref_key_notifications_meet_me_match" returns MEET_ME_MATCH, the earlier constants.
        for (NotificationMeta notificationMeta : NotificationMeta.values()) {
            if (notificationMeta.getPreferenceKey().equals(key)) {
                return notificationMeta;
            }
        }
        return UNKNOWN;
    }

    @NonNull
    public static NotificationMeta fromServerKey(String nKey) {
        for (NotificationMeta notificationMeta : NotificationMeta.values()) {
            // A null or unmatched server key fails every equals check and falls through to
            // UNKNOWN.
            if (notificationMeta.getServerKey().equals(nKey)) {
                return notificationMeta;
            }
        }
        return UNKNOWN;
    }

    public String getPreferenceKey() {
        return mPreferenceKey;
    }

    public String getServerKey() {
        return mServerKey;
    }

    public static boolean isKnownPreferenceKey(String key) {
        // UNKNOWN's own preference key also maps to UNKNOWN, so this returns false for it as well
        // as for unmatched keys.
        return fromPreferenceKey(key) != UNKNOWN;
    }

    public boolean isEnabled(UserPreferences userPreferences, boolean defaultValue) {
        // The default applies only when the preference has never been stored; postNotification
        // passes true, so unset types are shown.
        return userPreferences.getBoolean(mPreferenceKey, defaultValue);
    }

    public interface Options {}
}
