package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.ContentBatch;
import com.obbevio.service.interfaces.IFriendRequestService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sending, answering and listing friend requests through FriendsApi; the listed requests are stored
 * for the requests tab, and an answered one leaves it.
 */
public class FriendRequestService extends TaggedService implements IFriendRequestService {

    @Inject public FriendsApi mFriendsApi;
    @Inject public ProfileApi mProfileApi;
    @Inject public MessagesApi mMessagesApi;
    @Inject public UserApi mUserApi;
    @Inject public BatchCall.Factory mBatchFactory;

    public FriendRequestService() {
        super("FriendRequestService");
    }

    @Override
    public void send(String userId, String toUserId, Callback<String> cb) {
        // userId is the signed-in user who asks; the request goes to toUserId.
        cb.onSuccess(mFriendsApi.sendRequest(toUserId));
    }

    @Override
    public void respond(String userId, FriendRequest.ActionType action, String fromUserId,
            String connectionId, Callback<String> cb) {
        String state = mFriendsApi.respondToRequest(action.name().toLowerCase(), fromUserId, connectionId);
        // The answered request leaves the requests tab; an accepted sender becomes a friend row.
        ContractFacade contract = contract(userId);
        if (action == FriendRequest.ActionType.ACCEPT) {
            ContentValues friend = new ContentValues();
            friend.put(BaseColumns._ID, fromUserId);
            friend.put("base_user_id", userId);
            friend.put("is_top", 0);
            friend.put("is_hidden", 0);
            contract.contentResolver.insert(contract.friendsTable.contentUri, friend);
        }
        contract.contentResolver.delete(contract.friendRequestContract.itemUri(fromUserId), null, null);
        cb.onSuccess(state);
    }

    @Override
    public void getRequests(String userId, int offset, int count, String sort,
            Callback<List<FriendRequest>> cb) {
        List<FriendRequest> requests = mFriendsApi.getRequests(offset, count, sort);
        // Stored as the senders' users rows and the friend_requests rows that the requests tab
        // reads; the first page replaces the requests stored before.
        ContractFacade contract = contract(userId);
        ContentBatch batch = contract.newQuery();
        Uri requestsUri = (Uri) contract.friendRequestContract.contentUri;
        if (offset == 0) {
            batch.deleteWithSelection(requestsUri, null, null);
        }
        List<User> senders = new ArrayList<>();
        for (FriendRequest request : requests) {
            senders.add(request.getUser());
        }
        batch.insertUsers(requestsUri, senders);
        batch.applyPendingOperations();
        cb.onSuccess(requests);
    }
}
