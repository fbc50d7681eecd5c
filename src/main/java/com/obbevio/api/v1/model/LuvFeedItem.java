package com.obbevio.api.v1.model;

/**
 * One luv gift between the signed-in user and another user: who sent it, how much and when.
 */
public class LuvFeedItem {
    private boolean isSender;
    private String otherUserId;
    private int luvAmount;
    private long timestamp;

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
}
