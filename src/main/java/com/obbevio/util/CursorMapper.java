package com.obbevio.util;

import android.database.Cursor;

/**
 * Builds one object from the row a cursor stands on.
 */
public interface CursorMapper<T> {

    T fromCursor(Cursor cursor);
}
