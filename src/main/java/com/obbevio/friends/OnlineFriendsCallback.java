/*
 * Completes or fails one pagination request from an online friends response. An empty list of user
 * ids marks the end of paging.
 */
package com.obbevio.friends;

import com.obbevio.api.v1.response.FriendsOnlineGetResponse;
import com.obbevio.service.StubCallback;
import com.obbevio.util.pagination.PaginationRequest;

public class OnlineFriendsCallback extends StubCallback<FriendsOnlineGetResponse> {

    public final PaginationRequest request;

    public OnlineFriendsCallback(PaginationRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(FriendsOnlineGetResponse response) {
        request.complete(true, null, response.getUserIds().isEmpty(), null);
    }

    @Override
    public void onError(int errorCode) {
        request.fail();
    }
}
