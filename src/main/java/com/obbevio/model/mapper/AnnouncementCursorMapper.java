package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.Announcement;

/**
 * Reads an Announcement from a row of the "announcements" table.
 */
public final class AnnouncementCursorMapper {

    private AnnouncementCursorMapper() {
    }

    /**
     * The row the cursor points at, or its first row when it points before it (a loader's fresh
     * cursor); an empty cursor gives an announcement with no bonus.
     */
    public static Announcement fromCursor(Cursor cursor) {
        if (cursor.isBeforeFirst() && !cursor.moveToFirst()) {
            return new Announcement(0L, 0);
        }
        return new Announcement(
                cursor.getLong(cursor.getColumnIndexOrThrow("end_time")),
                cursor.getInt(cursor.getColumnIndexOrThrow("bonus_percent")));
    }
}
