package io.wondrous.sns.livechat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;

/**
 * Chat row for a message that no participant sent (a ban, a content warning, the moderation bot):
 * it shows only the message text.
 */
public class NonParticipantHolder<T extends ChatMessage> extends ChatHolder<T> {

    @NonNull
    public final TextView messageView;

    public NonParticipantHolder(@NonNull View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.message);
    }

    @Override
    public void renderChatMessage(@NonNull T message) {
        messageView.setText(message.getMessage());
    }
}
