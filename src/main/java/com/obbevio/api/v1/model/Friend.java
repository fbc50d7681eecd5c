package com.obbevio.api.v1.model;

import android.database.Cursor;

import com.obbevio.util.CursorUtils;

/**
 * A user in the friend list of another user, with the list's own flags: a top friend, or one
 * hidden from the list.
 */
public class Friend extends User {
    protected boolean top;
    protected boolean hidden;

    /**
     * Also reads the "friends" columns is_top and is_hidden where the row has them.
     */
    @Override
    public void readRow(Cursor cursor) {
        super.readRow(cursor);
        top = CursorUtils.getBoolean(cursor, "is_top");
        hidden = CursorUtils.getBoolean(cursor, "is_hidden");
    }

    public boolean isTop() {
        return top;
    }

    public boolean isHidden() {
        return hidden;
    }
}
