package com.obbevio.provider;

import android.provider.BaseColumns;

import com.obbevio.provider.internal.Table;

/**
 * The friends-sync state kept per user in user_meta: the token to continue from and when the whole
 * list was last fetched.
 */
public interface FriendsColumns {
    String FRIENDS_SYNC_TOKEN = "friends_sync_token";
    String FRIENDS_LAST_RESYNC_TIME = "friends_last_resync_time";

    String[] PROJECTION = {BaseColumns._ID, FRIENDS_SYNC_TOKEN, FRIENDS_LAST_RESYNC_TIME};

    /** The user columns a friend row carries, as UserCursorMapper writes them, and those a browse card reads. */
    String[] USER_COLUMNS = {BaseColumns._ID, "display_name", "age", "gender", "live_broadcast_id",
            Table.Users.Columns.photoUrl, "primary_connection_state", "primary_connection_id", "friend_count",
            "gold_balance", "validation_date", "top_talent", "is_blocked", "city", "location", "country", "age_city",
            "can_send_message", "last_active_time_in_sec", "is_match", "is_liked", "likes_me", "gps_location", "is_boosted"};
}
