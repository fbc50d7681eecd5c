package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * The "newsfeed_post_likes" rows, read with their likers' user rows (TaggedProvider joins them).
 */
public class NewsfeedPostLikesContract extends Contract {

    public NewsfeedPostLikesContract(String name) {
        super(name, TaggedContract.baseUri, "newsfeed_post_likes");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = new String[]{"newsfeed_post_likes.like_timestamp", "users.*"};
        return builder;
    }

    /** The likes of the post of posterId made at timestamp, newest first. */
    public CursorQueryBuilder post(String posterId, long timestamp) {
        CursorQueryBuilder builder = newQueryBuilder();
        builder.selection = "poster_id = ? AND timestamp = ?";
        builder.selectionArgs = new String[]{posterId, String.valueOf(timestamp)};
        return builder.orderByDesc("like_timestamp");
    }
}
