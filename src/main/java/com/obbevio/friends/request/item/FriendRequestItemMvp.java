package com.obbevio.friends.request.item;

import android.database.Cursor;

/**
 * One pending friend request row: the presenter binds the row and answers its clicks.
 */
public interface FriendRequestItemMvp {

    interface Presenter {
        void bind(Cursor cursor);

        void showBroadcasting(String broadcastId);

        void showMessaging(String userId);

        void showProfile(String userId);

        void requestAccept(Cursor cursor);

        void requestReject(Cursor cursor);
    }
}
