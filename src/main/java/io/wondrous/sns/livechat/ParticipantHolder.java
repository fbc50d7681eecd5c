/*
 * A chat row that, on each bind, writes the participant's full name and the message text into
 * their views and loads the participant's square profile picture as a round avatar. The
 * constructor finds the three views in the item layout, builds the avatar image options once for
 * the holder, and wires a tap on the whole row to the adapter callback when one is given.
 * Subclasses that override the bind step must call the base version.
 */
package io.wondrous.sns.livechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;
import io.wondrous.sns.util.Users;

/**
 * Chat row for a participant's message: the participant's name, avatar and the message text.
 */
public class ParticipantHolder<T extends ParticipantChatMessage> extends ChatHolder<T> {

    public final SnsImageLoader imageLoader;

    public final SnsImageLoader.Options avatarOptions;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView avatarView;

    public ParticipantHolder(@NonNull View itemView, @Nullable IAdapterCallback callback, SnsImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        // Round avatar crop, with the default profile image as the placeholder.
        SnsImageLoader.Options.Builder builder = new SnsImageLoader.Options.Builder(SnsImageLoader.Options.DEFAULT_ROUND_CROP);
        builder.placeholderRes = R.drawable.sns_ic_default_profile_50;
        avatarOptions = new SnsImageLoader.Options(builder);
        nameText = itemView.findViewById(R.id.name);
        messageText = itemView.findViewById(R.id.message);
        avatarView = itemView.findViewById(R.id.img);
        // The method reference passes the tapped item view to onItemClicked.
        if (callback != null) {
            itemView.setOnClickListener(callback::onItemClicked);
        }
    }

    @Override
    public void renderChatMessage(@NonNull T message) {
        bindParticipantMessage(message);
    }

    @CallSuper
    public void bindParticipantMessage(@NonNull T message) {
        SnsChatParticipant participant = message.getParticipant();
        nameText.setText(participant.getFullName());
        messageText.setText(message.getMessage());
        // Each bind calls the loader again, since a recycled row may still show an earlier
        // participant's avatar.
        Users.loadAvatar(participant.getProfilePicSquare(), imageLoader, avatarView, avatarOptions);
    }
}
