package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "friends" table: one row per friend (_id) of a user (base_user_id), joined with users. Its
 * content URI is the friends of the account the contract is named for: friends/{accountId}.
 */
public class FriendsContract extends Contract implements Table.Friends.Columns {
    public FriendsContract(String name) {
        super(name, TaggedContract.baseUri.buildUpon().appendPath("friends").build(), name);
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.usersBaseProjection;
        return builder;
    }

    /**
     * The row of friendId among the friends of userId: friends/{userId}/{friendId}.
     */
    public android.net.Uri friendUri(String userId, String friendId) {
        return TaggedContract.baseUri.buildUpon().appendPath("friends").appendPath(userId).appendPath(friendId).build();
    }
}
