/*
 * Enumerates the app's notification channels, each pairing a channel id string with string
 * resources for its name and description and an importance level. createChannels builds one
 * Android NotificationChannel per constant on API 26 and up, and returns an empty list below that.
 * createNotificationChannel asks NotificationUtil whether vibration and lights are enabled in the
 * user preferences, then passes both flags to buildChannel, which resolves the strings through the
 * given context.
 */
package com.obbevio.gcm.model;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.preferences.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum TaggedNotificationChannel {
    BROWSE("browse", R.string.title_activity_browse, R.string.notification_browse),
    /**
     * CHAT is the only channel at IMPORTANCE_MAX. LIVE and both TMG channels pass IMPORTANCE_HIGH,
     * and every constant built with three arguments gets IMPORTANCE_DEFAULT.
     */
    CHAT("chat", R.string.title_activity_messaging, R.string.notification_message,
            NotificationManager.IMPORTANCE_MAX),
    FRIENDS("friends", R.string.title_activity_friends, R.string.notification_friend_request),
    GENERIC("generic", R.string.app_name, R.string.notification_generic),
    /**
     * LIVE uses one string resource for both its name and its description.
     */
    LIVE("live", R.string.title_activity_stream_feed, R.string.title_activity_stream_feed,
            NotificationManager.IMPORTANCE_HIGH),
    LUV("luv", R.string.title_activity_luv, R.string.notification_luv),
    MEETME("meetme", R.string.title_activity_meet_me, R.string.notification_meetme),
    PETS("pets", R.string.title_activity_pets, R.string.notification_pets),
    PHOTO_COMMENT("photo_comment", R.string.photo_comments, R.string.notification_photo_comment),
    PROFILE_VIEWERS("profile_viewer", R.string.title_activity_profile_viewers, R.string.notification_profile_viewer),
    TMG_FAVORITES_BLAST("tmg_favorites_blast", R.string.tmg_favorites_blast_channel_id, R.string.notification_favorites_blast,
            NotificationManager.IMPORTANCE_HIGH),
    TMG_LIVE("tmg_live", R.string.tmg_broadcast_notif_channel_id, R.string.tmg_broadcast_notif_channel_desc,
            NotificationManager.IMPORTANCE_HIGH);

    /**
     * Android identifies a channel by this id, so changing it for a constant yields a separate
     * channel rather than altering the existing one.
     */
    public final String mChannelId;
    public final int mNameId;
    public final int mDescriptionId;
    public final int mImportance;

    TaggedNotificationChannel(String channelId, @StringRes int nameId, @StringRes int descriptionId) {
        this(channelId, nameId, descriptionId, NotificationManager.IMPORTANCE_DEFAULT);
    }

    TaggedNotificationChannel(String channelId, @StringRes int nameId, @StringRes int descriptionId,
            int importance) {
        mChannelId = channelId;
        mNameId = nameId;
        mDescriptionId = descriptionId;
        mImportance = importance;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static List<NotificationChannel> createChannels(
            Context context,
            UserPreferences userPreferences
    ) {
        // NotificationChannel exists only from API 26 (O), so older devices get an immutable empty
        // list and nothing to register.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Collections.emptyList();
        }
        // The list is presized to the number of constants and keeps their declaration order.
        List<NotificationChannel> channels = new ArrayList<>(TaggedNotificationChannel.values().length);
        for (TaggedNotificationChannel channelEnum : TaggedNotificationChannel.values()) {
            channels.add(channelEnum.createNotificationChannel(context, userPreferences));
        }
        return channels;
    }

    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint("WrongConstant")
    public NotificationChannel createNotificationChannel(Context context, UserPreferences userPreferences) {
        return buildChannel(context, NotificationUtil.isVibrateEnabled(userPreferences),
                NotificationUtil.isLightsEnabled(userPreferences));
    }

    public String getChannelId() {
        return mChannelId;
    }

    public int getDescriptionId() {
        return mDescriptionId;
    }

    public int getImportance() {
        return mImportance;
    }

    public int getNameId() {
        return mNameId;
    }

    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint("WrongConstant")
    public NotificationChannel buildChannel(
            Context context,
            boolean vibrate,
            boolean lights) {
        // Importance is fixed in the constructor, and the name and description resources are
        // looked up with the caller's context.
        NotificationChannel channel =
                new NotificationChannel(getChannelId(), context.getString(getNameId()),
                        getImportance());
        channel.setDescription(context.getString(getDescriptionId()));

        // Vibration and lights come from the call's flags, not from the constant.
        channel.enableVibration(vibrate);
        channel.enableLights(lights);

        return channel;
    }
}
