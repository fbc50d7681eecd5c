/*
 * Reads data out of Android cursors: null-safe closing, lookups by column name with defaults for
 * absent columns, mapping each row through a CursorMapper, and copying rows into Object arrays
 * typed by each cell's storage type.
 */
package com.obbevio.util;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CursorUtils {

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * The array has one slot per cursor column; each value goes to the slot of the column with the
     * same name, keys with no such column are ignored, and unmatched slots stay null.
     */
    public static Object[] valuesToArray(ContentValues values, Cursor cursor) {
        Object[] result = new Object[cursor.getColumnCount()];
        for (Map.Entry<String, Object> valueEntry : values.valueSet()) {
            int valueIndex = cursor.getColumnIndex(valueEntry.getKey());
            if (valueIndex > -1) {
                result[valueIndex] = valueEntry.getValue();
            }
        }
        return result;
    }

    /**
     * Only a stored 1 is true; 2, 0 or a missing column give false.
     */
    public static boolean getBoolean(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        if (columnIndex != -1) {
            return cursor.getInt(columnIndex) == 1;
        }
        return false;
    }

    public static int getInt(Cursor cursor, String column) {
        return getIntOrDefault(cursor, column, 0);
    }

    /**
     * The default applies only when the column is absent; a null cell still goes through getInt.
     */
    public static int getIntOrDefault(Cursor cursor, String column, int defaultValue) {
        int columnIndex = cursor.getColumnIndex(column);
        return columnIndex != -1 ? cursor.getInt(columnIndex) : defaultValue;
    }

    public static long getLongOrDefault(Cursor cursor, String column, long defaultValue) {
        int columnIndex = cursor.getColumnIndex(column);
        return columnIndex != -1 ? cursor.getLong(columnIndex) : defaultValue;
    }

    /**
     * A null cell yields whatever getString returns, not the default.
     */
    public static String getStringOrDefault(Cursor cursor, String column, String defaultValue) {
        int columnIndex = cursor.getColumnIndex(column);
        return columnIndex != -1 ? cursor.getString(columnIndex) : defaultValue;
    }

    /**
     * Starts from the first row whatever the current position and leaves the cursor past the last
     * row.
     */
    public static <T> List<T> readAll(Cursor cursor, CursorMapper<T> mapper) {
        List<T> result = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                T object = mapper.fromCursor(cursor);
                result.add(object);
            } while (cursor.moveToNext());
        }
        return result;
    }

    public static <T> List<T> readAllAndClose(
        Cursor cursor,
        CursorMapper<T> mapper
    ) {
        // The cursor is closed after reading, so the caller must not use it again.
        List<T> result = readAll(cursor, mapper);
        cursor.close();
        return result;
    }

    public static List<Object[]> getRows(Cursor cursor, int... columns) {
        int[] columnsToRead = columns;
        // No column indexes means every column in order, e.g. 3 columns become {0, 1, 2}.
        if (columns.length <= 0) {
            columnsToRead = new int[cursor.getColumnCount()];
            for (int i = 0; i < columnsToRead.length; i++) {
                columnsToRead[i] = i;
            }
        }
        int rowCount = cursor.getCount();
        List<Object[]> result = new ArrayList<>(rowCount);
        // moveToFirst returns false for an empty cursor, so no row is read.
        if (cursor.moveToFirst()) {
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                // The loop addresses rows by index, so each row is moved to explicitly; row 0 is
                // already current after moveToFirst.
                cursor.moveToPosition(rowIndex);
                Object[] row = new Object[columnsToRead.length];
                for (int columnIndex = 0; columnIndex < columnsToRead.length; columnIndex++) {
                    int column = columnsToRead[columnIndex];
                    int columnType = cursor.getType(column);
                    // Floats are read with getFloat, so doubles lose precision; integers become
                    // Long, and null or other types become null.
                    Object value =
                        columnType == Cursor.FIELD_TYPE_FLOAT ? cursor.getFloat(column) :
                            columnType == Cursor.FIELD_TYPE_INTEGER ? cursor.getLong(column) :
                                columnType == Cursor.FIELD_TYPE_STRING ? cursor.getString(column) :
                                    columnType == Cursor.FIELD_TYPE_BLOB ? cursor.getBlob(column) :
                                        null;
                    row[columnIndex] = value;
                }
                result.add(row);
            }
        }
        return result;
    }

    /**
     * Reads only the current row, so the caller must position the cursor first; null cells stay
     * null.
     */
    public static Object[] getRow(Cursor cursor) {
        final int cols = cursor.getColumnCount();
        Object[] row = new Object[cols];
        for (int i = 0; i < cols; i++) {
            final int type = cursor.getType(i);
            if (type == Cursor.FIELD_TYPE_NULL) {
                row[i] = null;
            } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                row[i] = cursor.getFloat(i);
            } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                row[i] = cursor.getLong(i);
            } else if (type == Cursor.FIELD_TYPE_STRING) {
                row[i] = cursor.getString(i);
            } else if (type == Cursor.FIELD_TYPE_BLOB) {
                row[i] = cursor.getBlob(i);
            }
        }

        return row;
    }
}
