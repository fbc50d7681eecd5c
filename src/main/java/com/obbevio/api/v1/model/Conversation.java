package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * A chat with one other user, as the inbox lists it: the other user, the last message and the
 * unread state.
 */
public class Conversation {
    private User user;
    private int messageType;
    @Nullable private String messageUserId;
    @Nullable private String messageText;
    private long messageTimestamp;
    private boolean otherRead;
    private int unreadCount;
    private boolean hasUnreadGift;

    public Conversation() {
    }

    public Conversation(User user, int messageType, @Nullable String messageUserId,
                        @Nullable String messageText, long messageTimestamp, boolean otherRead,
                        int unreadCount, boolean hasUnreadGift) {
        this.user = user;
        this.messageType = messageType;
        this.messageUserId = messageUserId;
        this.messageText = messageText;
        this.messageTimestamp = messageTimestamp;
        this.otherRead = otherRead;
        this.unreadCount = unreadCount;
        this.hasUnreadGift = hasUnreadGift;
    }

    /**
     * The other user of the chat.
     */
    public User getUser() {
        return user;
    }

    public int getMessageType() {
        return messageType;
    }

    @Nullable
    public String getMessageUserId() {
        return messageUserId;
    }

    @Nullable
    public String getMessageText() {
        return messageText;
    }

    public long getMessageTimestamp() {
        return messageTimestamp;
    }

    /**
     * True when the other user has read the last message.
     */
    public boolean getOtherRead() {
        return otherRead;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean hasUnreadGift() {
        return hasUnreadGift;
    }

    /**
     * True when the last message came from the other user.
     */
    public boolean isIncoming() {
        return messageUserId != null && user != null && messageUserId.equals(user.userId());
    }
}
