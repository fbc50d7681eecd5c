package com.obbevio.meetme.base;

import android.database.Cursor;

import com.obbevio.model.Users;
import com.obbevio.recycler.CursorDataHolder;

/**
 * The user of one meetme tile, read when the row is bound and passed back on clicks.
 */
public class MeetmeItemData implements CursorDataHolder {
    public String userId;
    public String displayName;

    @Override
    public void from(Cursor cursor) {
        userId = Users.getId(cursor);
        displayName = Users.getName(cursor);
    }
}
