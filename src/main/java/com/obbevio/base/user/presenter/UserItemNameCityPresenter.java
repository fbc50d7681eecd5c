package com.obbevio.base.user.presenter;

import android.database.Cursor;

import com.obbevio.base.user.view.UserItemMvpView2;
import com.obbevio.model.Users;

/**
 * Binds photo, online state and "name, age" like the name-and-age presenter, and puts the user's
 * location on the second line.
 */
public class UserItemNameCityPresenter extends UserItemNameAgePresenter {

    public final UserItemMvpView2 view2;
    public final boolean showName;
    public final boolean showCity;

    public UserItemNameCityPresenter(boolean showCity, UserItemMvpView2 view) {
        this(true, view, showCity);
    }

    public UserItemNameCityPresenter(boolean showName, UserItemMvpView2 view, boolean showCity) {
        super(view);
        this.view2 = view;
        this.showName = showName;
        this.showCity = showCity;
    }

    @Override
    public void bind(Cursor cursor) {
        super.bind(cursor);
        // Without the name the first line holds the age alone.
        if (!showName) {
            view2.setInfoLine1(String.valueOf(Users.getAge(cursor)));
        }
        view2.setInfoLine2(showCity ? cursor.getString(cursor.getColumnIndexOrThrow("location")) : null);
    }
}
