package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * One row of the alerts feed: who did what, when, and on which content (a photo or a newsfeed
 * post of contentUserId).
 */
public class AlertsFeedItem {
    private User actor;
    private String type;
    @Nullable private String snippet;
    private long actionTimestamp;
    @Nullable private String userId;
    @Nullable private String photoId;
    @Nullable private String newsfeedId;
    private boolean isNew;

    public AlertsFeedItem() {
    }

    public AlertsFeedItem(User actor, String type, @Nullable String snippet, long actionTimestamp,
                          @Nullable String userId, @Nullable String photoId,
                          @Nullable String newsfeedId, boolean isNew) {
        this.actor = actor;
        this.type = type;
        this.snippet = snippet;
        this.actionTimestamp = actionTimestamp;
        this.userId = userId;
        this.photoId = photoId;
        this.newsfeedId = newsfeedId;
        this.isNew = isNew;
    }

    /**
     * The user whose action raised the alert.
     */
    public User getActor() {
        return actor;
    }

    /**
     * The alert type, such as "photo_like" or "newsfeed_comment".
     */
    public String getType() {
        return type;
    }

    @Nullable
    public String getSnippet() {
        return snippet;
    }

    public long getActionTimestamp() {
        return actionTimestamp;
    }

    /**
     * The owner of the photo or post the alert is about.
     */
    @Nullable
    public String getUserId() {
        return userId;
    }

    @Nullable
    public String getPhotoId() {
        return photoId;
    }

    /**
     * The newsfeed post's id, its timestamp.
     */
    @Nullable
    public String getNewsfeedId() {
        return newsfeedId;
    }

    public boolean isNew() {
        return isNew;
    }
}
