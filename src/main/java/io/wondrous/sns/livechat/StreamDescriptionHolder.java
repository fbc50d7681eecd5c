/*
 * Chat list row holder for a stream description entry. It casts the chat message to
 * StreamDescriptionChatMessage and shows its full name and text. It then loads the avatar through
 * the shared image loader, using round, bordered options that are built once per holder.
 */
package io.wondrous.sns.livechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.StreamDescriptionChatMessage;
import io.wondrous.sns.util.Users;

public class StreamDescriptionHolder extends ChatHolder {

    public final SnsImageLoader.Options options;
    public final SnsImageLoader imageLoader;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ImageView avatarView;

    public StreamDescriptionHolder(@NonNull View itemView, SnsImageLoader imageLoader) {
        super(itemView);

        // Options start from the round bordered crop preset and put the default profile drawable
        // in as the placeholder. Building them here means every bind of this holder reuses the
        // same options object.
        SnsImageLoader.Options.Builder builder = new SnsImageLoader.Options.Builder(SnsImageLoader.Options.ROUND_CROP_BORDERED);
        builder.placeholderRes = R.drawable.sns_ic_default_profile_50;
        options = new SnsImageLoader.Options(builder);
        this.imageLoader = imageLoader;
        nameView = itemView.findViewById(R.id.name);
        messageView = itemView.findViewById(R.id.message);
        avatarView = itemView.findViewById(R.id.img);
    }

    @Override
    public void renderChatMessage(@NonNull ChatMessage chatMessage) {
        // Unchecked cast: passing any other ChatMessage subtype here throws a ClassCastException.
        final StreamDescriptionChatMessage message = ((StreamDescriptionChatMessage) chatMessage);
        nameView.setText(message.getFullName());
        messageView.setText(message.getMessage());
        Users.loadAvatar(message.getAvatar(), imageLoader, avatarView, options);
    }
}
