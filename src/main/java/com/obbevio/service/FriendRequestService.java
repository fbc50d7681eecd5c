package com.obbevio.service;

import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IFriendRequestService;

import java.util.List;

import javax.inject.Inject;

/**
 * Sending, answering and listing friend requests through FriendsApi.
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
    public void send(String userId, String source, Callback<String> cb) {
        cb.onSuccess(mFriendsApi.sendRequest(userId, source));
    }

    @Override
    public void respond(String userId, FriendRequest.ActionType action, String fromUserId,
            String connectionId, Callback<String> cb) {
        cb.onSuccess(mFriendsApi.respondToRequest(action.name().toLowerCase(), fromUserId, connectionId));
    }

    @Override
    public void getRequests(String userId, int offset, int count, String sort,
            Callback<List<FriendRequest>> cb) {
        cb.onSuccess(mFriendsApi.getRequests(offset, count, sort));
    }
}
