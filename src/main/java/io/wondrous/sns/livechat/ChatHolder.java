package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;

/**
 * One row of the live chat; the adapter hands it each message it is bound to.
 */
public abstract class ChatHolder<T extends ChatMessage> extends RecyclerView.ViewHolder {

    public ChatHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void renderChatMessage(@NonNull T message);
}
