package com.obbevio.conversations;

import java.io.Serializable;

/**
 * What the bulk delete needs of one selected conversation. Kept in the saved state, so it is
 * Serializable.
 */
public class SelectedConversation implements Serializable {
    public final long messageTimestamp;
    public final int unreadCount;

    public SelectedConversation(long messageTimestamp, int unreadCount) {
        this.messageTimestamp = messageTimestamp;
        this.unreadCount = unreadCount;
    }
}
