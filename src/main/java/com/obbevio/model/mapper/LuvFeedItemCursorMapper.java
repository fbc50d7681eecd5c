/*
 * Builds a LuvFeedItem from the current row, reading each column by name so one mapping serves
 * both the table and the view.
 */
package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.LuvFeedItem;
import com.obbevio.util.CursorUtils;

/**
 * Reads a LuvFeedItem from a row of "luv_actions" or "luv_recent_actions_view".
 */
public final class LuvFeedItemCursorMapper {

    private LuvFeedItemCursorMapper() {
    }

    /**
     * Absent text and time values give null and 0.
     */
    public static LuvFeedItem fromCursor(Cursor cursor) {
        return new LuvFeedItem(
                CursorUtils.getBoolean(cursor, "is_sender"),
                CursorUtils.getStringOrDefault(cursor, "other_user_id", null),
                CursorUtils.getInt(cursor, "luv_amount"),
                CursorUtils.getLongOrDefault(cursor, "timestamp", 0L));
    }
}
