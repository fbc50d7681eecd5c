/*
 * Enumerates the app's notification channels, pairing each channel id string with string resources
 * for its display name and description and with an Android importance level. Entries built with
 * the three-argument constructor get NotificationManager.IMPORTANCE_DEFAULT. CHAT gets
 * IMPORTANCE_MAX, and LIVE and the three TMG entries get IMPORTANCE_HIGH. All four fields are
 * public and final, so callers read them directly.
 */
package com.obbevio.fcm.model;

import android.app.NotificationManager;

import androidx.annotation.StringRes;

import com.obbevio.R;

public enum TaggedNotificationChannel {
    BROWSE("browse", R.string.title_activity_browse, R.string.notification_browse),
    CHAT("chat", R.string.title_activity_messaging, R.string.notification_message, NotificationManager.IMPORTANCE_MAX),
    FRIENDS("friends", R.string.title_activity_friends, R.string.notification_friend_request),
    GENERIC("generic", R.string.app_name, R.string.notification_generic),
    LIVE("live", R.string.title_activity_stream_feed, R.string.title_activity_stream_feed, NotificationManager.IMPORTANCE_HIGH),
    LUV("luv", R.string.title_activity_luv, R.string.notification_luv),
    MEETME("meetme", R.string.title_activity_meet_me, R.string.notification_meetme),
    PETS("pets", R.string.title_activity_pets, R.string.notification_pets),
    PHOTO_COMMENT("photo_comment", R.string.photo_comments, R.string.notification_photo_comment),
    PROFILE_VIEWERS("profile_viewer", R.string.title_activity_profile_viewers, R.string.notification_profile_viewer),
    TMG_FAVORITES_BLAST("tmg_favorites_blast", R.string.tmg_favorites_blast_channel_id, R.string.notification_favorites_blast, NotificationManager.IMPORTANCE_HIGH),
    TMG_LIVE("tmg_live", R.string.tmg_broadcast_notif_channel_id, R.string.tmg_broadcast_notif_channel_desc, NotificationManager.IMPORTANCE_HIGH),
    TMG_BOTW("tmg_botw", R.string.tmg_botw_notif_channel_id, R.string.tmg_botw_notif_channel_desc, NotificationManager.IMPORTANCE_HIGH),
    CLEVER_TAP("clever_tap", R.string.notification_clever_tap_channel_title, R.string.notification_clever_tap_channel_description);

    /**
     * Id string taken from the first constructor argument; each constant shown has a different
     * one.
     */
    public final String mChannelId;

    @StringRes
    public final int mNameId;

    @StringRes
    public final int mDescriptionId;

    /**
     * One of the NotificationManager importance constants; it is IMPORTANCE_DEFAULT unless the
     * four-argument constructor supplied a value.
     */
    public final int mImportance;

    /**
     * Short form for channels with no explicit importance; it fixes the level at
     * IMPORTANCE_DEFAULT.
     */
    TaggedNotificationChannel(String channelId, @StringRes int nameId, @StringRes int descriptionId) {
        mChannelId = channelId;
        mNameId = nameId;
        mDescriptionId = descriptionId;
        mImportance = NotificationManager.IMPORTANCE_DEFAULT;
    }

    TaggedNotificationChannel(String channelId, @StringRes int nameId, @StringRes int descriptionId, int importance) {
        mChannelId = channelId;
        mNameId = nameId;
        mDescriptionId = descriptionId;
        mImportance = importance;
    }
}
