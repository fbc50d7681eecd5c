package com.obbevio.api.v1.model;

/**
 * A like on a newsfeed post: who liked it and when (in microseconds).
 */
public class NewsfeedPostLike {
    private User liker;
    private long timestamp;

    public NewsfeedPostLike() {
    }

    public NewsfeedPostLike(User liker, long timestamp) {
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
