/*
 * Chat row holder for participant messages that shows the avatar, the message text and styling
 * based on the sender's tier. bind casts the incoming message to the holder's type and hands it to
 * bindParticipant. That method sets the text, loads the avatar, colours the text, and picks levels
 * on three level-list drawables from the sender's top-gifter tier. Follow messages that carry a
 * badge get composed text: the sender name, an inline badge icon, then the message.
 */
package io.wondrous.sns.livechat;

import android.graphics.drawable.LevelListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.wondrous.sns.FollowChatMessage;
import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;
import io.wondrous.sns.util.CenteredImageSpan;
import io.wondrous.sns.util.Truss;

public class SingleLineParticipantHolder <T extends ParticipantChatMessage> extends ChatHolder {

    public final SnsImageLoader imageLoader;

    /**
     * Shared options for every avatar load; the placeholder shows until the image arrives.
     */
    public final SnsImageLoader.Options avatarOptions = SnsImageLoader.Options.DEFAULT
            .newBuilder()
            .placeholder(R.drawable.sns_ic_default_profile_50)
            .build();

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final LevelListDrawable avatarLevelDrawable;

    @NonNull
    public final LevelListDrawable messageBackgroundDrawable;

    @NonNull
    public final LevelListDrawable crownDrawable;

    @NonNull
    public final View starsView;

    public SingleLineParticipantHolder(@NonNull View itemView, SnsImageLoader imageLoader, @Nullable IAdapterCallback callback) {
        super(itemView);
        this.messageView = itemView.findViewById(R.id.message);
        this.avatarView = itemView.findViewById(R.id.img);
        // These casts need the layout to give these views LevelListDrawable backgrounds or images;
        // otherwise construction throws ClassCastException.
        avatarLevelDrawable = (LevelListDrawable) avatarView.getBackground();
        messageBackgroundDrawable = (LevelListDrawable) ((ImageView) itemView.findViewById(R.id.sns_chat_message_bg)).getDrawable();
        crownDrawable = (LevelListDrawable) ((ImageView) itemView.findViewById(R.id.sns_avatar_crown)).getDrawable();
        starsView = itemView.findViewById(R.id.sns_chat_message_bg_stars);
        this.imageLoader = imageLoader;
        // Without a callback the row gets no click listener at all.
        if (callback != null) {
            itemView.setOnClickListener(callback::onItemClicked);
        }
    }

    @Override
    @CallSuper
    public void bind(@NonNull ChatMessage message) {
        // Under erasure this cast checks only ParticipantChatMessage, so any other kind of
        // ChatMessage fails here with ClassCastException.
        T participantMessage = (T) message;
        bindParticipant(participantMessage);
    }

    public final boolean isFollowMessage(@NonNull T message) {
        // Both conditions are needed: a follow message without a badge keeps its plain message
        // text.
        return message instanceof FollowChatMessage && message.hasBadge();
    }

    @CallSuper
    public void bindParticipant(@NonNull T message) {
        boolean isFollow = isFollowMessage(message);
        messageView.setText(isFollow ? buildMessageText(message) : message.getMessage());
        imageLoader.loadAvatar(message.getParticipantProfileUrl(), avatarView, avatarOptions);
        // getTextColor gives a colour resource id, which is resolved against the message view's
        // context.
        messageView.setTextColor(ContextCompat.getColor(messageView.getContext(), message.getTextColor()));

        // Levels 0 to 3 map NONE, BRONZE, SILVER and GOLD onto the same index in all three
        // drawables, and the stars show only for SILVER and GOLD. Any other tier leaves the
        // drawables and the stars as the previous bind left them.
        switch (message.getTopGifterTier()) {
            case NONE:
                messageBackgroundDrawable.setLevel(0);
                avatarLevelDrawable.setLevel(0);
                crownDrawable.setLevel(0);
                starsView.setVisibility(View.GONE);
                break;
            case BRONZE:
                messageBackgroundDrawable.setLevel(1);
                avatarLevelDrawable.setLevel(1);
                crownDrawable.setLevel(1);
                starsView.setVisibility(View.GONE);
                break;
            case SILVER:
                messageBackgroundDrawable.setLevel(2);
                avatarLevelDrawable.setLevel(2);
                crownDrawable.setLevel(2);
                starsView.setVisibility(View.VISIBLE);
                break;
            case GOLD:
                messageBackgroundDrawable.setLevel(3);
                avatarLevelDrawable.setLevel(3);
                crownDrawable.setLevel(3);
                starsView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public final CharSequence buildMessageText(T message) {
        // The three pieces are joined with no extra separator, so the spaces around the badge come
        // only from the placeholder string.
        return new Truss()
                .append(message.getSender().getFullName())
                .append(buildBadgeText(message.getBadgeTier(), " _ "))
                .append(message.getMessage())
                .build();
    }

    /**
     * The original string needs at least two characters, because the span covers index 1 up to 2.
     */
    public SpannableString buildBadgeText(SnsBadgeTier tier, String original) {
        SpannableString ss = new SpannableString(original);
        // Replace the character at index 1 with the badge icon
        CenteredImageSpan is = new CenteredImageSpan(itemView.getContext(), LiveUtils.getBadgeTierDrawable(tier));
        // With the placeholder space-underscore-space, only the underscore is covered, so the
        // spaces on either side stay as padding around the icon.
        ss.setSpan(is, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
