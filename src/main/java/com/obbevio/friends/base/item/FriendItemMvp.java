package com.obbevio.friends.base.item;

import com.obbevio.base.user.presenter.UserItemPresenter;
import com.obbevio.base.user.view.UserItemMvpView2;

/**
 * One friend row: the view shows the user's name and city, the presenter binds the row and opens
 * the friend's profile, messages or live broadcast.
 */
public interface FriendItemMvp {

    interface View extends UserItemMvpView2 {
    }

    interface Presenter extends UserItemPresenter {
        void showProfile(String userId);

        void showMessaging(String userId);

        void showBroadcasting(String broadcastId);
    }
}
