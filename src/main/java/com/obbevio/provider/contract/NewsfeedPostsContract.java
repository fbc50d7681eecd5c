package com.obbevio.provider.contract;

import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.internal.Table;

/**
 * The "newsfeed_posts" rows: the posts of each feed (feed_type, the feed's ordinal).
 */
public class NewsfeedPostsContract extends Contract implements Table.NewsfeedPosts.Columns {

    public NewsfeedPostsContract(String name) {
        super(name, TaggedContract.baseUri, "newsfeed_posts");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        return new GenericQueryBuilder();
    }

    /** The posts of one feed, newest first. */
    public CursorQueryBuilder feed(NewsfeedPost.NewsfeedType feedType) {
        CursorQueryBuilder builder = newQueryBuilder();
        builder.selection = "feed_type = ?";
        builder.selectionArgs = new String[]{String.valueOf(feedType.ordinal())};
        return builder.orderByDesc("timestamp");
    }

    /** The post of posterId made at timestamp (a row of each feed that lists it). */
    public CursorQueryBuilder post(String posterId, long timestamp) {
        CursorQueryBuilder builder = newQueryBuilder();
        builder.selection = "poster_id = ? AND timestamp = ?";
        builder.selectionArgs = new String[]{posterId, String.valueOf(timestamp)};
        return builder.limit(1);
    }
}
