package com.obbevio.base.user.presenter;

import android.database.Cursor;

/**
 * Binds one row of a users cursor to a user item view.
 */
public interface UserItemPresenter {

    void bind(Cursor cursor);
}
