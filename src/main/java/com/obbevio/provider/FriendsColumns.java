package com.obbevio.provider;

import android.provider.BaseColumns;

/**
 * The friends-sync state kept per user in user_meta: the token to continue from and when the whole
 * list was last fetched.
 */
public interface FriendsColumns {
    String FRIENDS_SYNC_TOKEN = "friends_sync_token";
    String FRIENDS_LAST_RESYNC_TIME = "friends_last_resync_time";

    String[] PROJECTION = {BaseColumns._ID, FRIENDS_SYNC_TOKEN, FRIENDS_LAST_RESYNC_TIME};
}
