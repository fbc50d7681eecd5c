/*
 * Maps each cursor row to a User. It hands that user, and the user's formatted age, gender and
 * location line as the subtitle, to the parent adapter.
 */
package com.obbevio.adapter;

import android.database.Cursor;

import com.obbevio.api.v1.model.User;
import com.obbevio.model.mapper.UserCursorMapper;

public class UserAdapter extends UserContentAdapter {

    @Override
    public Object mapCursor(Cursor cursor) {
        return UserCursorMapper.fromCursor(cursor);
    }

    @Override
    public User getUser(Object item) {
        return (User) item;
    }

    @Override
    public CharSequence getSubtitle(Object item) {
        return ((User) item).formattedAgeGenderLocation();
    }

    protected UserAdapter() {
        super(null, null, 0);
    }
}
