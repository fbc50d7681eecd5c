package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.NonNull;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;

/**
 * Chat row for a message of a banned participant; it takes no taps.
 */
public class BannedChatMessageHolder extends ParticipantHolder<ParticipantChatMessage> {

    public BannedChatMessageHolder(@NonNull View itemView, SnsImageLoader imageLoader) {
        super(itemView, null, imageLoader);
    }
}
