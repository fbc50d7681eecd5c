package com.obbevio.api.v1.model;

/**
 * A like on a newsfeed comment: who liked it and when (in microseconds).
 */
public class NewsfeedPostCommentLike {
    private User liker;
    private long timestamp;

    public NewsfeedPostCommentLike() {
    }

    public NewsfeedPostCommentLike(User liker, long timestamp) {
        this.liker = liker;
        this.timestamp = timestamp;
    }

    public User getLiker() {
        return liker;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
