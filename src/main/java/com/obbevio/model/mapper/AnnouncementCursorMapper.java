package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.Announcement;

/**
 * Reads an Announcement from a row of the "announcements" table.
 */
public final class AnnouncementCursorMapper {

    private AnnouncementCursorMapper() {
    }

    public static Announcement fromCursor(Cursor cursor) {
        return new Announcement(
                cursor.getLong(cursor.getColumnIndexOrThrow("end_time")),
                cursor.getInt(cursor.getColumnIndexOrThrow("bonus_percent")));
    }
}
