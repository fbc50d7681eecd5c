package com.obbevio.friends.request.item;

import android.database.Cursor;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.browse.grid.item.ShowMessagingInteractor;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.friends.AcceptRejectCallback;
import com.obbevio.friends.base.item.FriendItemMvp;
import com.obbevio.friends.base.item.FriendItemPresenter;
import com.obbevio.model.Users;
import com.obbevio.service.interfaces.IFriendRequestService;

/**
 * A pending friend request row: binds like any friend row and answers the request for the primary
 * user, with the connection id the request row holds.
 */
public class FriendRequestItemPresenter extends FriendItemPresenter implements FriendRequestItemMvp.Presenter {

    public final IFriendRequestService friendRequestService;
    public final String primaryUserId;

    public FriendRequestItemPresenter(IFriendRequestService friendRequestService,
            FriendItemMvp.View view,
            String primaryUserId,
            ShowProfileInteractor profileInteractor,
            ShowMessagingInteractor messagingInteractor,
            ShowBroadcastInteractor broadcastInteractor) {
        super(true, view, profileInteractor, messagingInteractor, broadcastInteractor);
        this.friendRequestService = friendRequestService;
        this.primaryUserId = primaryUserId;
    }

    @Override
    public void requestAccept(Cursor cursor) {
        respond(FriendRequest.ActionType.ACCEPT, cursor);
    }

    @Override
    public void requestReject(Cursor cursor) {
        respond(FriendRequest.ActionType.REJECT, cursor);
    }

    private void respond(FriendRequest.ActionType action, Cursor cursor) {
        String connectionId = cursor.getString(cursor.getColumnIndexOrThrow("primary_connection_id"));
        // The answered request leaves the list as the service takes its row away; a refusal shows
        // the generic error.
        friendRequestService.respond(primaryUserId, action, Users.getId(cursor), connectionId,
                new AcceptRejectCallback(null, null, null));
    }
}
