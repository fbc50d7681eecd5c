/*
 * Binds the current user row of a cursor to a list item view: online flag, primary photo URL and a
 * first info line. That line is built by TaggedTextUtil.joinNonEmpty from the user's name and age
 * with a ", " separator.
 */
package com.obbevio.base.user.presenter;

import android.database.Cursor;

import androidx.annotation.CallSuper;

import com.obbevio.base.user.view.UserItemMvpView1;
import com.obbevio.model.Users;
import com.obbevio.util.TaggedTextUtil;

public class UserItemNameAgePresenter implements UserItemPresenter {

    public final UserItemMvpView1 view;

    public UserItemNameAgePresenter(UserItemMvpView1 view) {
        this.view = view;
    }

    @CallSuper
    @Override
    public void bind(Cursor cursor) {
        boolean isOnline = Users.isOnline(cursor);
        String imageUrl = Users.getPrimaryPhoto(cursor);

        String infoLine1 = TaggedTextUtil.joinNonEmpty(", ", Users.getName(cursor), Users.getAge(cursor));
        view.setOnline(isOnline);
        view.setImageUrl(imageUrl);
        view.setInfoLine1(infoLine1);
    }
}
