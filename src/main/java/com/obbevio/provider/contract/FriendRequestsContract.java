package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "friend_requests" table: the ids of the users who asked to be friends, with a timestamp.
 */
public class FriendRequestsContract extends Contract implements Table.FriendRequests.Columns {
    public FriendRequestsContract(String name) {
        super(name, TaggedContract.baseUri, "friend_requests");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.friendRequestsProjection;
        return builder;
    }
}
