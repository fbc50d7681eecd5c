package com.obbevio.provider.contract;

import com.obbevio.provider.Projection;
import com.obbevio.provider.CursorQueryBuilder;

/**
 * The "meetme_matches" rows: the users matched in the meetme game.
 */
public class MeetmeMatchesContract extends Contract {

    public MeetmeMatchesContract(String name) {
        super(name, TaggedContract.baseUri, "meetme_matches");
    }

    /** Each match is read with its user's row (Projection.meetMeMatchesProjection). */
    @Override public CursorQueryBuilder createQueryBuilder() {
        Builder builder = new Builder();
        builder.projection = Projection.meetMeMatchesProjection;
        return builder;
    }

    public Builder newBuilder() {
        return (Builder) newQueryBuilder();
    }

    public static class Builder extends CursorQueryBuilder<Builder> {

        /** Newest first by the given column. */
        public Builder sortBy(String column) {
            return orderByDesc(column);
        }

        /** Only the matches not yet contacted. */
        public Builder filterNewContacts() {
            selection = "is_new_contact = ?";
            selectionArgs = new String[]{"1"};
            return this;
        }
    }
}
