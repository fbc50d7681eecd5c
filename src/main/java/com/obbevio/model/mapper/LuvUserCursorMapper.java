package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.LuvUser;

/**
 * Reads a LuvUser from a row of "luv_users_view".
 */
public final class LuvUserCursorMapper {

    private LuvUserCursorMapper() {
    }

    public static LuvUser fromCursor(Cursor cursor) {
        LuvUser user = new LuvUser();
        user.readRow(cursor);
        return user;
    }
}
