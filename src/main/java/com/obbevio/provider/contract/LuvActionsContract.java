package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "luv_actions" table: the luv sent to and received from other users.
 */
public class LuvActionsContract extends Contract implements Table.LuvActions.Columns {
    public LuvActionsContract(String name) {
        super(name, TaggedContract.baseUri, "luv_actions");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.luvActionsProjection;
        return builder;
    }

    /**
     * The actions exchanged with one other user: luv_actions/{userId}.
     */
    public GenericQueryBuilder queryForUser(String userId) {
        GenericQueryBuilder builder = (GenericQueryBuilder) newQueryBuilder();
        builder.uri = contentUri.buildUpon().appendPath(userId).build();
        return builder;
    }
}
