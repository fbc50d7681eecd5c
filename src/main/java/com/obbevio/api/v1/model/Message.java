/*
 * Declares a chat message as abstract accessors that ImmutableMessage implements, and builder() is
 * the way to create one. content() returns text(), so a message without text has null content.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * One chat message between two users. Built through {@link ImmutableMessage.Builder}.
 */
public abstract class Message {

    /**
     * Only these two outcomes exist, so a caller that switches on the status needs no other case.
     */
    public enum DeliveryStatus {
        DELIVERED,
        FAILED
    }

    public static ImmutableMessage.Builder builder() {
        return new ImmutableMessage.Builder();
    }

    @Nullable
    public abstract String messageId();

    public abstract String senderUserId();

    public abstract String recepientUserId();

    public abstract int type();

    public abstract long timestamp();

    @Nullable
    public abstract String text();

    /**
     * What the message shows: its text.
     */
    @Nullable
    public String content() {
        return text();
    }

    @Nullable
    public abstract String photoId();

    @Nullable
    public abstract String photoUrl();

    public abstract DeliveryStatus deliveryStatus();

    @Nullable
    public abstract String productId();
}
