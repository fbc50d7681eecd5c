package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "new_friends" table: the ids of the friends the server reports as new.
 */
public class NewFriendsContract extends Contract implements Table.FriendsNew.Columns {
    public NewFriendsContract(String name) {
        super(name, TaggedContract.baseUri, "new_friends");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.newFriendsProjection;
        return builder;
    }
}
