package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * The "newsfeed_comments" rows, read with their commenters' user rows (TaggedProvider joins them).
 */
public class NewsfeedCommentsContract extends Contract {

    public NewsfeedCommentsContract(String name) {
        super(name, TaggedContract.baseUri, "newsfeed_comments");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = new String[]{"newsfeed_comments.*", "users.*"};
        return builder;
    }

    /** The comments on the post of posterId made at timestamp, oldest first. */
    public CursorQueryBuilder post(String posterId, long timestamp) {
        CursorQueryBuilder builder = newQueryBuilder();
        builder.selection = "publisher_user_id = ? AND publisher_timestamp = ?";
        builder.selectionArgs = new String[]{posterId, String.valueOf(timestamp)};
        return builder.orderByAsc("newsfeed_comments.timestamp");
    }
}
