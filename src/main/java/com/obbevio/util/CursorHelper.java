package com.obbevio.util;

import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * Reads the rows of a cursor by position and their columns by name, with a default for a column
 * the cursor lacks.
 */
public class CursorHelper {

    @Nullable
    public Cursor cursor;

    public CursorHelper(@Nullable Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * The cursor moved to the position, or null when there is no cursor or no such row.
     */
    @Nullable
    public Cursor getAtPosition(int position) {
        return cursor != null && cursor.moveToPosition(position) ? cursor : null;
    }

    @Nullable
    public Cursor cursorAt(int position) {
        return getAtPosition(position);
    }

    public String getString(String column, String defaultValue) {
        int index = cursor.getColumnIndex(column);
        return index != -1 ? cursor.getString(index) : defaultValue;
    }

    public long getLong(String column, long defaultValue) {
        int index = cursor.getColumnIndex(column);
        return index != -1 ? cursor.getLong(index) : defaultValue;
    }
}
