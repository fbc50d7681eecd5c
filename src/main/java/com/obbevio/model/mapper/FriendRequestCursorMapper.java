package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.FriendRequest;

/**
 * Reads a FriendRequest from a "friend_requests" row joined with the sender's "users" row.
 */
public final class FriendRequestCursorMapper {

    private FriendRequestCursorMapper() {
    }

    public static FriendRequest fromCursor(Cursor cursor) {
        return new FriendRequest(UserCursorMapper.fromCursor(cursor));
    }
}
