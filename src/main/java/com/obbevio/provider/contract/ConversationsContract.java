/*
 * Exposes the conversations table through content URIs and cursor query builders that read the
 * conversations projection. query reads every row at the table URI, and withUser narrows to one
 * partner by appending that user's id to the path.
 */
package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "conversations" table: one row per chat partner, joined with users.
 */
public class ConversationsContract extends Contract implements Table.Conversations.Columns {
    public ConversationsContract(String name) {
        super(name, TaggedContract.baseUri, "conversations");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.conversationsProjection;
        return builder;
    }

    /**
     * The conversation with one user: conversations/{userId}.
     */
    public GenericQueryBuilder withUser(String userId) {
        // The cast relies on createQueryBuilder making a GenericQueryBuilder; the table URI set
        // here is then replaced, so user "42" gives conversations/42.
        GenericQueryBuilder builder = (GenericQueryBuilder) newQueryBuilder();
        builder.uri = contentUri.buildUpon().appendPath(userId).build();
        return builder;
    }

    /**
     * All conversations.
     */
    public GenericQueryBuilder query() {
        return (GenericQueryBuilder) newQueryBuilder();
    }
}
