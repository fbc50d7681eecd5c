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
    private String posterId;
    /** The user who posted, as the server sends it; a stored post has only posterId. */
    private User poster;
    private long timestamp;
    private String text;
    private int numLikes;
    private int numComments;
    private boolean isLiker;

    public NewsfeedPost() {
    }

    public NewsfeedPost(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** A post as a "newsfeed_posts" row stores it. */
    public NewsfeedPost(MediaType mediaType, String posterId, long timestamp, String text, int numLikes,
            int numComments, boolean isLiker) {
        this.mediaType = mediaType;
        this.posterId = posterId;
        this.timestamp = timestamp;
        this.text = text;
        this.numLikes = numLikes;
        this.numComments = numComments;
        this.isLiker = isLiker;
    }

    /** A post the server sent without a media type is text. */
    public MediaType getMediaType() {
        return mediaType == null ? MediaType.TEXT : mediaType;
    }

    public String getPosterId() {
        return posterId != null || poster == null ? posterId : poster.userId();
    }

    public User getPoster() {
        return poster;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public int getNumLikes() {
        return numLikes;
    }

    public int getNumComments() {
        return numComments;
    }

    public boolean isLiker() {
        return isLiker;
    }
}
