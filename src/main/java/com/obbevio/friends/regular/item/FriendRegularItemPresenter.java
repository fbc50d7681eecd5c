package com.obbevio.friends.regular.item;

import android.database.Cursor;

import com.meetme.util.Strings;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.browse.grid.item.ShowMessagingInteractor;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.friends.base.item.FriendItemMvp;
import com.obbevio.friends.TopFriendCallback;
import com.obbevio.friends.base.item.FriendItemPresenter;
import com.obbevio.model.Users;
import com.obbevio.service.interfaces.IFriendsService;

/**
 * A regular friend row: binds like any friend row, marks a live friend, and makes or unmakes a
 * top friend or removes the friend for the primary user.
 */
public class FriendRegularItemPresenter extends FriendItemPresenter {

    public final IFriendsService friendsService;
    public final FriendItemMvp.View view;
    public final String primaryUserId;

    public FriendRegularItemPresenter(IFriendsService friendsService,
            FriendItemMvp.View view,
            String primaryUserId,
            ShowProfileInteractor profileInteractor,
            ShowMessagingInteractor messagingInteractor,
            ShowBroadcastInteractor broadcastInteractor) {
        super(true, view, profileInteractor, messagingInteractor, broadcastInteractor);
        this.friendsService = friendsService;
        this.view = view;
        this.primaryUserId = primaryUserId;
    }

    @Override
    public void bind(Cursor cursor) {
        super.bind(cursor);
        view.setLive(!Strings.isEmpty(Users.liveBroadcastId(cursor)));
    }

    /** Flips the friend's top flag: a top friend is removed from the top, any other is made top. */
    public void updateTopFriendStatus(String userId, boolean isTop) {
        friendsService.setTopFriend(primaryUserId, userId, !isTop, new TopFriendCallback(!isTop));
    }

    public void deleteFriend(String userId) {
        friendsService.removeFriend(primaryUserId, userId, new ResultCallback());
    }

    /** The row shows no result of the request; the list picks up the change when it reloads. */
    static class ResultCallback implements Callback<Void> {
        @Override
        public void onSuccess(Void result) {
        }

        @Override
        public void onError(int code) {
        }
    }
}
