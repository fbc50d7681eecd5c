/*
 * Chat row holder for treasure-drop messages. It binds the participant the same way as its parent,
 * then replaces the message text with a fixed string resource.
 */
package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;

public class TreasureDropMessageHolder <T extends ParticipantChatMessage> extends ParticipantHolder {

    public TreasureDropMessageHolder(@NonNull View itemView, @Nullable IAdapterCallback callback, SnsImageLoader imageLoader) {
        super(itemView, callback, imageLoader);
    }

    @Override
    @CallSuper
    public void renderChatMessage(@NonNull ChatMessage message) {
        bindParticipantMessage((T) message);
    }

    @Override
    @CallSuper
    public void bindParticipantMessage(@NonNull ParticipantChatMessage message) {
        // The parent binding runs first, so the fixed text set next is written last and replaces
        // whatever the parent put in messageText.
        super.bindParticipantMessage((T) message);
        messageText.setText(R.string.sns_activate_td_message);
    }
}
