/*
 * Fills an object from a cursor; EMPTY is a no-op implementation.
 */
package com.obbevio.recycler;

import android.database.Cursor;

public interface CursorDataHolder {
    CursorDataHolder EMPTY = new CursorDataHolder() {
        @Override
        public void from(Cursor cursor) {
        }
    };

    void from(Cursor cursor);
}
