/*
 * A participant chat row for a bouncer's join notice; it adds nothing to the participant row and
 * only passes its arguments on.
 */
package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;

/**
 * Chat row for the notice that a bouncer joined the broadcast.
 */
public class BouncerJoinHolder<T extends ParticipantChatMessage> extends ParticipantHolder<T> {

    public BouncerJoinHolder(@NonNull View itemView, SnsImageLoader imageLoader, @Nullable IAdapterCallback callback) {
        // The base constructor takes the callback before the loader; a null callback leaves the
        // row without a click listener.
        super(itemView, callback, imageLoader);
    }
}
