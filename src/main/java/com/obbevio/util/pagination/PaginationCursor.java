package com.obbevio.util.pagination;

import androidx.annotation.Nullable;

/**
 * A PaginationHelper whose next page starts at the cursor the last page handed back. The cursor is
 * null until a page has completed, and again after a reset.
 */
public class PaginationCursor<T> extends PaginationHelper<T> {

    @Nullable
    public T cursor;

    public PaginationCursor(PaginationListener<T> listener, T initialPosition, int pageSize) {
        super(listener, initialPosition, pageSize);
    }

    @Override
    public void setPosition(T position) {
        super.setPosition(position);
        if (position != null) {
            cursor = position;
        }
    }

    @Override
    public PaginationHelper reset() {
        cursor = null;
        return super.reset();
    }
}
