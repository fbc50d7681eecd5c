/*
 * Completes or fails one pagination request from a page of friends, using the same steps as the
 * friend list callback.
 */
package com.obbevio.friends;

import com.obbevio.api.v1.model.Friend;
import com.obbevio.service.StubCallback;
import com.obbevio.util.pagination.PaginationRequest;

import java.util.List;

public class FriendListPageCallback extends StubCallback<List<Friend>> {

    public final PaginationRequest mPaginationRequest;

    public FriendListPageCallback(PaginationRequest paginationRequest) {
        mPaginationRequest = paginationRequest;
    }

    @Override public void onSuccess(List<Friend> users) {
        // An empty page tells the request that no more pages follow, and a non-empty page leaves
        // paging open.
        mPaginationRequest.complete(true, null, users.isEmpty(), null);
    }

    @Override public void onError(int errorCode) {
        mPaginationRequest.fail();
    }
}
