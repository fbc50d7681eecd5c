/*
 * Pager adapter that shows several cursor rows per page by wrapping the source cursor in
 * MultiItemCursor, which reports pages as rows. Its count is the ceiling of rows divided by
 * itemsPerPage, and moving to page n lands on that page's first row. Subclasses create and bind
 * each page view from a cursor positioned there.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class MultiItemCursorPagerAdapter extends CursorPagerAdapter {
    public final int itemsPerPage;

    public MultiItemCursorPagerAdapter(Context context, Cursor c, int itemsPerPage) {
        // A null cursor stays null rather than being wrapped.
        super(context, MultiItemCursor.wrap(c, itemsPerPage));

        this.itemsPerPage = itemsPerPage;
    }

    public abstract View createView(ViewGroup parent, int position);

    public abstract void bindView(View view, Context context, Cursor cursor);

    public static final class MultiItemCursor extends CursorWrapper {
        public final int itemsPerPage;

        public MultiItemCursor(@NonNull Cursor cursor, int itemsPerPage) {
            super(cursor);

            this.itemsPerPage = itemsPerPage;
        }

        public static MultiItemCursor wrap(Cursor cursor, int itemsPerPage) {
            return cursor != null ? new MultiItemCursor(cursor, itemsPerPage) : null;
        }

        @Override
        public int getCount() {
            int itemCount = super.getCount();
            // Ceiling division: 7 rows at 3 per page gives (7 + 2) / 3 = 3 pages, and 0 rows gives
            // 0; itemsPerPage must be positive.
            return (itemCount + itemsPerPage - 1) / itemsPerPage;
        }

        @Override
        public boolean moveToPosition(int position) {
            // Page 2 at 3 per page moves to row 6. Only moveToPosition is remapped, so moveToNext
            // then reaches row 7 in the wrapped cursor.
            return super.moveToPosition(position * itemsPerPage);
        }
    }
}
