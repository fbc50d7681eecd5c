/*
 * Turns a friend list result into the outcome of one pagination request. A success completes the
 * request, and an error marks it failed.
 */
package com.obbevio.friends;

import com.obbevio.api.v1.model.Friend;
import com.obbevio.service.StubCallback;
import com.obbevio.util.pagination.PaginationRequest;

import java.util.List;

public class FriendListCallback extends StubCallback<List<Friend>> {

    public final PaginationRequest request;

    public FriendListCallback(PaginationRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(List<Friend> friends) {
        // An empty page marks the end of the list
        request.complete(true, null, friends.isEmpty(), null);
    }

    @Override
    public void onError(int errorCode) {
        request.fail();
    }
}
