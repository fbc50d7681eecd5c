package com.obbevio.api.v1.model;

/**
 * A comment on a newsfeed post: who wrote it, when (in microseconds), its text and likes. The
 * commenter's id and the comment's timestamp are its key (mPosterUserId, mPostTimestamp).
 */
public class NewsfeedComment {
    private User commenter;
    private long timestamp;
    private String text;
    private int numLikes;
    private boolean isLiker;

    /** The user who posted the comment. */
    public String mPosterUserId;
    /** When the comment was posted. */
    public long mPostTimestamp;

    public NewsfeedComment() {
    }

    public NewsfeedComment(User commenter, long timestamp, String text, int numLikes, boolean isLiker) {
        this.commenter = commenter;
        this.timestamp = timestamp;
        this.text = text;
        this.numLikes = numLikes;
        this.isLiker = isLiker;
        this.mPosterUserId = commenter == null ? null : commenter.userId();
        this.mPostTimestamp = timestamp;
    }

    public User getCommenter() {
        return commenter;
    }

    public long getCommentTimestamp() {
        return timestamp;
    }

    public String getComment() {
        return text;
    }

    public int getNumLikes() {
        return numLikes;
    }

    public boolean isLiker() {
        return isLiker;
    }
}
