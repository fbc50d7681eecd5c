package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * A text message in a chat. The type, classification, sender and group may be null.
 */
public interface SnsChatMessage {
    String getName();

    String getText();

    @Nullable
    String getType();

    /**
     * How the server classified the text, for example "censored".
     */
    @Nullable
    String getClassification();

    @Nullable
    String getSenderNetworkUserId();

    @Nullable
    String getSourceGroupName();

    SnsChatParticipant getParticipant();

    Date getCreatedAt();
}
