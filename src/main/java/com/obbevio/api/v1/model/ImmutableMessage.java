/*
 * Stores the ten values of a Message and returns them from its accessors. Only the nested Builder
 * can create one, since the constructor is private. The Builder collects values through chained
 * setters, and build() copies them all into a new instance at once, so setter calls made after
 * build() don't change messages already built. Neither the setters nor build() check anything, so
 * a value never set reaches the message as null, or as 0 for type and timestamp.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * Immutable implementation of {@link Message}.
 */
public final class ImmutableMessage extends Message {
    @Nullable private final String messageId;
    private final String senderUserId;
    private final String recepientUserId;
    private final int type;
    private final long timestamp;
    @Nullable private final String text;
    @Nullable private final String photoId;
    @Nullable private final String photoUrl;
    private final DeliveryStatus deliveryStatus;
    @Nullable private final String productId;

    /**
     * Reads every field of the builder in one pass; this is the only place the values are
     * assigned.
     */
    private ImmutableMessage(Builder builder) {
        this.messageId = builder.messageId;
        this.senderUserId = builder.senderUserId;
        this.recepientUserId = builder.recepientUserId;
        this.type = builder.type;
        this.timestamp = builder.timestamp;
        this.text = builder.text;
        this.photoId = builder.photoId;
        this.photoUrl = builder.photoUrl;
        this.deliveryStatus = builder.deliveryStatus;
        this.productId = builder.productId;
    }

    @Override
    @Nullable
    public String messageId() {
        return messageId;
    }

    @Override
    public String senderUserId() {
        return senderUserId;
    }

    @Override
    public String recepientUserId() {
        return recepientUserId;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public long timestamp() {
        return timestamp;
    }

    @Override
    @Nullable
    public String text() {
        return text;
    }

    @Override
    @Nullable
    public String photoId() {
        return photoId;
    }

    @Override
    @Nullable
    public String photoUrl() {
        return photoUrl;
    }

    @Override
    public DeliveryStatus deliveryStatus() {
        return deliveryStatus;
    }

    @Override
    @Nullable
    public String productId() {
        return productId;
    }

    public static final class Builder {
        @Nullable private String messageId;
        /**
         * These start as null until set, and build() passes them through unchanged. A caller must
         * therefore set senderUserId, recepientUserId and deliveryStatus itself for the message to
         * carry them.
         */
        @Nullable private String senderUserId;
        @Nullable private String recepientUserId;
        /**
         * The primitives are 0 when never set, and the builder can't tell an explicit 0 from
         * unset.
         */
        private int type;
        private long timestamp;
        @Nullable private String text;
        @Nullable private String photoId;
        @Nullable private String photoUrl;
        @Nullable private DeliveryStatus deliveryStatus;
        @Nullable private String productId;

        public Builder messageId(@Nullable String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder senderUserId(String senderUserId) {
            this.senderUserId = senderUserId;
            return this;
        }

        public Builder recepientUserId(String recepientUserId) {
            this.recepientUserId = recepientUserId;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder text(@Nullable String text) {
            this.text = text;
            return this;
        }

        public Builder photoId(@Nullable String photoId) {
            this.photoId = photoId;
            return this;
        }

        public Builder photoUrl(@Nullable String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public Builder deliveryStatus(DeliveryStatus deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
            return this;
        }

        public Builder productId(@Nullable String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * The builder stays usable after this call. Each call makes a separate message from the
         * values held at that moment, so one builder can make several variants.
         */
        public ImmutableMessage build() {
            return new ImmutableMessage(this);
        }
    }
}
