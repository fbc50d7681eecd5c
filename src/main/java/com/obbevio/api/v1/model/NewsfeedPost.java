package com.obbevio.api.v1.model;

/**
 * A newsfeed post. Its media type picks the view that shows it.
 */
public class NewsfeedPost {

    /**
     * What a post carries; the feed adapter uses the ordinal as its view type.
     */
    public enum MediaType {
        TEXT,
        IMAGE_COLLECTION,
        VIDEO
    }

    /**
     * Whose posts a feed lists.
     */
    public enum NewsfeedType {
        EVERYONE,
        FRIENDS,
        ME
    }

    private MediaType mediaType;

    public NewsfeedPost() {
    }

    public NewsfeedPost(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
