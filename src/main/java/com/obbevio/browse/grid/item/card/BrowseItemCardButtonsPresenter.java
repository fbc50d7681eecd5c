/*
 * Card presenter that also acts as the friend-button interactor, so one object takes both the
 * cursor binding and the three user-id click callbacks; its bind reads the other user's connection
 * state from the cursor row.
 */
package com.obbevio.browse.grid.item.card;

import android.database.Cursor;

import com.obbevio.browse.grid.item.BrowseItemMvp;
import com.obbevio.model.Users;

public class BrowseItemCardButtonsPresenter implements BrowseItemCardButtonsMvp.Interactor,
        BrowseItemMvp.Presenter {

    @Override
    public void bind(final Cursor cursor) {
        int state = Users.getConnectionState(cursor);
        if (3 == state) {
            throw null;
        } else if (5 == state) {
            throw null;
        } else {
            throw null;
        }
    }

    /**
     * Neither the photo count nor the boost flag is stored, so nothing in bind can depend on them.
     */
    @Override
    public void setPhotoCount(int count) {

    }

    @Override
    public void setBoostEnabled(boolean enabled) {

    }

    @Override
    public void onAddFriendClick(String userId) {
        throw null;
    }

    @Override
    public void onMessagingClick(String userId) {
        throw null;
    }

    @Override
    public void onImageClick(String userId) {
        throw null;
    }

}
