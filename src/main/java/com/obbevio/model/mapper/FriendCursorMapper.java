package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.model.Friend;
import com.obbevio.util.CursorUtils;

/**
 * Turns a Friend into its "friends" row (base_user_id comes from the caller, or from the
 * friends/{user} path it is inserted under) and its "users" row, and
 * reads one back from a row joining both.
 */
public final class FriendCursorMapper {

    private FriendCursorMapper() {
    }

    public static Friend fromCursor(Cursor cursor) {
        Friend friend = new Friend();
        friend.readRow(cursor);
        return friend;
    }

    /** Whether the row's friend is one of the user's top friends ("is_top"). */
    public static boolean isTop(Cursor cursor) {
        return CursorUtils.getBoolean(cursor, "is_top");
    }

    public static ContentValues toContentValues(Friend friend) {
        ContentValues cv = new ContentValues();
        cv.put("_id", friend.userId());
        cv.put("is_top", friend.isTop() ? 1 : 0);
        cv.put("is_hidden", friend.isHidden() ? 1 : 0);
        return cv;
    }

    public static ContentValues toUserContentValues(Friend friend) {
        return UserCursorMapper.toUserContentValues(friend);
    }
}
