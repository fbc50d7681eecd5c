package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.NonNull;

import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;

/**
 * Chat row for a tip: it shows the tip's text.
 */
public class TipMessageHolder extends NonParticipantHolder<ChatMessage> {

    public TipMessageHolder(@NonNull View itemView) {
        super(itemView);
    }
}
