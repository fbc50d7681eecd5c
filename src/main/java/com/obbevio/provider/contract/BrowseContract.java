package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.QueryBuilder;

/**
 * The users of the browse grid: the "users" rows that a browse listing stamped with its
 * browse_session_id.
 */
public class BrowseContract extends Contract {

    public BrowseContract(String name) {
        super(name, TaggedContract.baseUri, "users");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.userProjection;
        return builder;
    }

    /**
     * Every user of the browse listing, as a loader query.
     */
    public QueryBuilder queryAll() {
        QueryBuilder builder = new QueryBuilder();
        builder.uri = contentUri;
        // Every column of the users rows: the grid's cards read more than userProjection holds
        // (is_match, is_liked, likes_me, ...).
        builder.selection = "browse_session_id IS NOT NULL";
        return builder;
    }
}
