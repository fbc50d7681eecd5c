/*
 * Read-only contract for a chat gift message: name, text, optional type and user ids, its chat and
 * participant, an optional award and a creation date.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;

import java.util.Date;

public interface SnsGiftMessage {
    String getName();
    String getText();
    @Nullable
    String getType();
    @Nullable
    String getSenderNetworkUserId();
    @Nullable
    String getDestinationUserId();
    SnsChat getChat();
    SnsChatParticipant getParticipant();
    @Nullable
    SnsGiftAward getGiftAward();
    Date getCreatedAt();
}
