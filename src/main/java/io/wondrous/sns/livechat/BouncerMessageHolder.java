/*
 * Chat list row holder that shows only a chat message's text in its message view. When it is given
 * an adapter callback, it reports clicks on the whole row.
 */
package io.wondrous.sns.livechat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;

public class BouncerMessageHolder<T extends ChatMessage> extends ChatHolder<T> {

    @NonNull
    public final TextView messageView;

    public BouncerMessageHolder(@NonNull View itemView, @Nullable IAdapterCallback iAdapterCallback) {
        super(itemView);

        messageView = itemView.findViewById(R.id.message);

        // With a null callback no listener is attached, so taps on the row reach no callback from
        // this holder.
        if (iAdapterCallback != null) {
            itemView.setOnClickListener(v -> iAdapterCallback.onItemClicked(v));
        }
    }

    @Override
    public void renderChatMessage(@NonNull T message) {
        messageView.setText(message.getMessage());
    }
}
