package com.obbevio.api.v1.model;

/**
 * A like on a newsfeed comment: who liked it and when (in microseconds), as on a post.
 */
public class NewsfeedPostCommentLike extends NewsfeedPostLike {

    public NewsfeedPostCommentLike() {
    }

    public NewsfeedPostCommentLike(User liker, long timestamp) {
        super(liker, timestamp);
    }
}
