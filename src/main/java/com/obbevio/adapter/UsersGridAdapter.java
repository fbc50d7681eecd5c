/*
 * Cursor adapter for a grid of users. createItemView inflates a row view. bindItem casts that view
 * to UsersGridItemView and reads the row's formatted age and location, online state and primary
 * photo through the Users helpers.
 */
package com.obbevio.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbevio.model.Users;
import com.obbevio.view.UsersGridItemView;

public class UsersGridAdapter extends TypedCursorAdapter {

    protected UsersGridAdapter() {
        super(null);
    }

    @Override
    public View createItemView(LayoutInflater inflater, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(0, parent, false);
    }

    @Override
    public void bindItem(View view, Cursor cursor) {
        // Views reaching this method must be UsersGridItemView instances.
        UsersGridItemView item = (UsersGridItemView) view;
        Users.getFormattedAgeOptionalGpsLocation(cursor);
        Users.isOnline(cursor);
        Users.getPrimaryPhoto(cursor);
        throw null;
    }
}
