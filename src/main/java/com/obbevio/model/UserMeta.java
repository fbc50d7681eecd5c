/*
 * Holds one user's friends-sync state and builds it from a cursor row. fromCursor reads the id,
 * the sync token and the last resync time by column name through CursorUtils.
 */
package com.obbevio.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import androidx.annotation.Nullable;

import com.obbevio.provider.FriendsColumns;
import com.obbevio.util.CursorUtils;

/**
 * A user's row of user_meta: the friends-sync token and the time of the last full resync (0 when
 * there was none).
 */
public class UserMeta {

    public final String userId;
    @Nullable public final String friendsSyncToken;
    public final long friendsLastResyncTime;

    public UserMeta(String userId, @Nullable String friendsSyncToken, long friendsLastResyncTime) {
        this.userId = userId;
        this.friendsSyncToken = friendsSyncToken;
        this.friendsLastResyncTime = friendsLastResyncTime;
    }

    public static UserMeta fromCursor(Cursor c) {
        // The defaults passed are null for the id and token and 0L for the resync time. The user
        // id comes from the BaseColumns._ID column.
        return new UserMeta(
            CursorUtils.getStringOrDefault(c, BaseColumns._ID, null),
            CursorUtils.getStringOrDefault(c, FriendsColumns.FRIENDS_SYNC_TOKEN, null),
            CursorUtils.getLongOrDefault(c, FriendsColumns.FRIENDS_LAST_RESYNC_TIME, 0L));
    }

    @Nullable
    public String getFriendsSyncToken() {
        return friendsSyncToken;
    }

    public long getFriendsLastResyncTime() {
        return friendsLastResyncTime;
    }
}
