package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * The "newsfeed_comment_likes" rows, read with their likers' user rows (TaggedProvider joins them);
 * a like's time is read as "timestamp" (NewsfeedPostCommentLikeCursorMapper).
 */
public class NewsfeedCommentLikesContract extends Contract {

    public NewsfeedCommentLikesContract(String name) {
        super(name, TaggedContract.baseUri, "newsfeed_comment_likes");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = new String[]{"users.*", "newsfeed_comment_likes.like_timestamp AS timestamp"};
        return builder;
    }

    /** The likes of the comment of commenterId made at timestamp, newest first. */
    public CursorQueryBuilder comment(String commenterId, long timestamp) {
        CursorQueryBuilder builder = newQueryBuilder();
        builder.selection = "commenter_id = ? AND newsfeed_comment_likes.timestamp = ?";
        builder.selectionArgs = new String[]{commenterId, String.valueOf(timestamp)};
        return builder.orderByDesc("like_timestamp");
    }
}
