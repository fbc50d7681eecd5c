/*
 * The condensed participant row reuses the participant row's binding of name, message text and
 * avatar unchanged, and only passes its arguments on.
 */
package io.wondrous.sns.livechat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;

/**
 * Participant row of the condensed layout, for notices such as a follow.
 */
public class CondensedParticipantHolder<T extends ParticipantChatMessage> extends ParticipantHolder<T> {

    public CondensedParticipantHolder(@NonNull View itemView, SnsImageLoader imageLoader, @Nullable IAdapterCallback callback) {
        // The base constructor takes the callback before the image loader; when it is null, no
        // click listener is set on the row.
        super(itemView, callback, imageLoader);
    }
}
