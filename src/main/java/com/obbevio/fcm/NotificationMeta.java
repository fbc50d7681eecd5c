/*
 * Maps each server notification type string to the preference key that turns that type's
 * notifications on or off. FcmIntentProcessor matches on the server key, while fromPreferenceKey
 * goes the other way. Several constants share a key, so a single user toggle covers all of them.
 */
package com.obbevio.fcm;

import androidx.annotation.NonNull;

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
     * Shares its key with VIEWERS, so reminders follow the profile viewers toggle.
     */
    VIEWERS_REMINDER("pref_key_notifications_viewers", "profile_viewers_reminder"),
    /**
     * Shares its key with MEET_ME_MATCH, so online-now pushes follow the meet-me match toggle.
     */
    ONLINE_NOW("pref_key_notifications_meet_me_match", "online_now"),
    BROADCAST("pref_key_notifications_live_video", "stream_broadcast"),
    FAVORITE_BLAST("pref_key_favorites_blast", "tmg_favorites_blast"),
    VIDEO_CALL("pref_key_notifications_video_calling", "private_call"),
    NEXT_DATE("pref_key_notifications_next_date", "tmg_next_date"),

            ;


    public final String mPreferenceKey;
    public final String mServerKey;

    NotificationMeta(String preferenceKey, String serverKey) {
        mPreferenceKey = preferenceKey;
        mServerKey = serverKey;
    }

    @NonNull
    public static NotificationMeta fromPreferenceKey(String preferenceKey) {
        for (NotificationMeta meta : NotificationMeta.values()) {
            if (meta.mPreferenceKey.equals(preferenceKey)) {
                return meta;
            }
        }
        return UNKNOWN;
    }

    public interface Options {}
}
