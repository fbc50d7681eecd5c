/*
 * Carries out the friends calls of IFriendsService on the calling thread. The top-friend,
 * online-list and removal calls hand FriendsApi's return value straight to the callback's
 * onSuccess. The two syncs pass the contract of userId, FriendsApi and the callback to
 * FriendServiceHelper, which reports through that callback. Nothing here catches exceptions, so an
 * API failure reaches the caller and the callback is not called. mFriendsApi is injected and must
 * be set before any call that uses it.
 */
package com.obbevio.service;

import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.model.Friend;
import com.obbevio.api.v1.response.FriendsOnlineGetResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.helpers.FriendServiceHelper;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's friends. The two syncs run through FriendServiceHelper, which stores what FriendsApi
 * returns in the friends and new-friends tables.
 */
public class FriendsService extends TaggedService implements IFriendsService {

    @Inject public FriendsApi mFriendsApi;

    public FriendsService() {
        super("FriendsService");
    }

    @Override
    public void getFriends(String userId, String sortField, int offset, int pageSize, String sortType,
            Callback<PaginationResult> callback) {
        throw new UnsupportedOperationException("FriendsApi has no friends list endpoint");
    }

    @Override
    public void setTopFriend(String userId, String friendId, boolean isTopFriend, Callback<Void> callback) {
        callback.onSuccess(mFriendsApi.setTopFriend(friendId, isTopFriend));
    }

    @Override
    public void updateFriendsOnline(String userId, String sortType, Callback<FriendsOnlineGetResponse> callback) {
        callback.onSuccess(mFriendsApi.getFriendsOnline(sortType));
    }

    @Override
    public void getNewFriends(String userId, Callback<List<Friend>> cb) {
        FriendServiceHelper.syncNewFriends(contract(userId), mFriendsApi, cb);
    }

    @Override
    public void performFriendsSync(String userId, Callback<List<Friend>> cb) {
        // Unlike the new-friends sync, the helper also gets userId itself, besides that user's
        // contract.
        FriendServiceHelper.syncFriends(contract(userId), userId, mFriendsApi, cb);
    }

    @Override
    public void removeFriend(String userId, String friendId, Callback<Void> callback) {
        callback.onSuccess(mFriendsApi.removeFriend(friendId));
    }
}
