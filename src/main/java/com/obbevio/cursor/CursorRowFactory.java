package com.obbevio.cursor;

import android.database.Cursor;

/**
 * Define what a fake row contains
 *
 * @param <T> object type that must be mapped from a fake row
 */
public interface CursorRowFactory<T> {

    /**
     * Get the row according to the 'position'. Note, that this position is not from the
     * original cursor, but rather from the shifted one (adapter's positions).
     *
     * @param position position of the row from the adapter
     * @return row that should be placed on such position
     */
    String[] getRow(int position);

    /**
     * Maps the cursor's current row, which may be one of the inserted rows, to T.
     */
    T getObject(Cursor cursor);

}
