package com.obbevio.model.mapper;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.obbevio.api.v1.model.AlertsFeedItem;
import com.obbevio.api.v1.model.User;
import com.obbevio.util.CursorUtils;

/**
 * Reads an AlertsFeedItem from a row of Projection.alertsFeedProjection: the alert, and at indexes
 * 8 to 13 the "users" columns of the user who raised it.
 */
public final class AlertsFeedItemCursorMapper {

    /**
     * users._id; the "_id" name stands for the alert's rowid at index 0.
     */
    private static final int ACTOR_ID_INDEX = 8;

    private AlertsFeedItemCursorMapper() {
    }

    public static AlertsFeedItem fromCursor(Cursor cursor) {
        User actor = new User();
        actor.readRow(new CursorWrapper(cursor) {
            @Override
            public int getColumnIndex(String columnName) {
                return "_id".equals(columnName) ? ACTOR_ID_INDEX : super.getColumnIndex(columnName);
            }
        });
        return new AlertsFeedItem(
                actor,
                CursorUtils.getStringOrDefault(cursor, "alert_type", null),
                CursorUtils.getStringOrDefault(cursor, "snippet", null),
                CursorUtils.getLongOrDefault(cursor, "action_timestamp", 0L),
                CursorUtils.getStringOrDefault(cursor, "content_user_id", null),
                CursorUtils.getStringOrDefault(cursor, "content_photo_id", null),
                CursorUtils.getStringOrDefault(cursor, "newsfeed_post_timestamp", null),
                CursorUtils.getBoolean(cursor, "is_new"));
    }
}
