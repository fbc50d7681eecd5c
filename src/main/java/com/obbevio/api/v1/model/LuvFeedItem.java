package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * One luv gift between the signed-in user and another user: who sent it, how much and when; the
 * server's answer also holds the other user with their luv.
 */
public class LuvFeedItem {
    private boolean isSender;
    private String otherUserId;
    private int luvAmount;
    private long timestamp;
    @Nullable private LuvUser otherUser;

    public LuvFeedItem() {
    }

    public LuvFeedItem(boolean isSender, String otherUserId, int luvAmount, long timestamp) {
        this.isSender = isSender;
        this.otherUserId = otherUserId;
        this.luvAmount = luvAmount;
        this.timestamp = timestamp;
    }

    /**
     * True when the signed-in user gave the luv.
     */
    public boolean isSender() {
        return isSender;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public int getLuvAmount() {
        return luvAmount;
    }

    /**
     * In milliseconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public LuvUser getOtherUser() {
        return otherUser;
    }
}
