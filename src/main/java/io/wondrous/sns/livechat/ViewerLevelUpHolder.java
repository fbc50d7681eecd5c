package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;

/**
 * Chat row for the notice that a viewer reached a new level.
 */
public class ViewerLevelUpHolder<T extends ParticipantChatMessage> extends ParticipantHolder<T> {

    public ViewerLevelUpHolder(@NonNull View itemView, SnsImageLoader imageLoader, @Nullable IAdapterCallback callback) {
        super(itemView, callback, imageLoader);
    }
}
