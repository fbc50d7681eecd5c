/*
 * Exposes the chat messages at the base URI's "message" path, read through the messages projection
 * by the builder that newQueryBuilder prepares.
 */
package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The chat messages, served under the "message" path.
 */
public class MessagesContract extends Contract implements Table.Messages.Columns {
    public MessagesContract(String name) {
        super(name, TaggedContract.baseUri, "message");
    }

    /**
     * newQueryBuilder sets the URI afterwards; this builder only fixes the columns.
     */
    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.messagesProjection;
        return builder;
    }
}
