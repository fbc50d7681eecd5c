package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.NonNull;

import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;

/**
 * Chat row for a message of a kind the adapter has no row for: it shows the message's text.
 */
public class UnknownMessageHolder extends NonParticipantHolder<ChatMessage> {

    public UnknownMessageHolder(@NonNull View itemView) {
        super(itemView);
    }
}
