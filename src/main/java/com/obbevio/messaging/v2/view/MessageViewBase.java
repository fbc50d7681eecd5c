package com.obbevio.messaging.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.obbevio.api.v1.model.Message;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.messaging.v2.recycler.MessagesAdapterV2;
import com.obbevio.messaging.v2.recycler.MessagesUtil;
import com.obbevio.view.ProfileImageView;

/**
 * One row of a conversation: the timestamp above, the other user's avatar beside the bubble of an
 * incoming message, and the bubble's content, which each subclass inflates into contentContainer.
 * A toggled row shows its message's time below the bubble.
 */
public abstract class MessageViewBase extends LinearLayout {

    @Nullable public MessagesAdapterV2.MessagesListener listener;
    @Nullable public Message message;
    public TaggedImageLoader imageLoader;
    public RequestManager requestManager;

    public TextView timestampView;
    public ProfileImageView avatarView;
    public ViewGroup contentContainer;
    public TextView detailsView;
    public boolean incoming;
    public boolean toggled;

    public MessageViewBase(Context context) {
        this(context, null);
    }

    public MessageViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        timestampView = new TextView(context);
        timestampView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(timestampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        int avatarSize = (int) (40 * getResources().getDisplayMetrics().density);
        avatarView = new ProfileImageView(context);
        avatarView.setOnClickListener(v -> {
            if (listener != null) listener.onUserClicked();
        });
        row.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        contentContainer = new FrameLayout(context);
        row.addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        detailsView = new TextView(context);
        detailsView.setVisibility(GONE);
        addView(detailsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inflateContent();
    }

    /**
     * Subclasses add their bubble to contentContainer here; it runs once, from the constructor.
     */
    public void inflateContent() {
    }

    /**
     * An incoming message sits at the start with the avatar, an outgoing one at the end without it.
     */
    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
        avatarView.setVisibility(incoming ? VISIBLE : GONE);
        int gravity = incoming ? Gravity.START : Gravity.END;
        ((LinearLayout) contentContainer.getParent()).setGravity(gravity);
        detailsView.setGravity(gravity);
    }

    public void setListener(@Nullable MessagesAdapterV2.MessagesListener listener) {
        this.listener = listener;
    }

    public void setImageLoaders(TaggedImageLoader imageLoader, RequestManager requestManager) {
        this.imageLoader = imageLoader;
        this.requestManager = requestManager;
    }

    public View getContentView() {
        return contentContainer;
    }

    public void bindMessage(Message message) {
        this.message = message;
        String time = MessagesUtil.formatTime(getContext(), message.timestamp());
        timestampView.setText(time);
        detailsView.setText(time);
    }

    /**
     * A message from the same sender as the one before it keeps the avatar's space but not the
     * avatar, and takes the subsequent bubble.
     */
    public void updateSenderGrouping(boolean isSubsequentMessage, boolean isFirstMessage) {
        if (incoming) {
            avatarView.setVisibility(isSubsequentMessage ? INVISIBLE : VISIBLE);
        }
        updateBubbleBackground(isSubsequentMessage, false);
    }

    public void updateBubbleBackground(boolean isSubsequentMessage, boolean isRowPromotion) {
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
        detailsView.setVisibility(toggled ? VISIBLE : GONE);
    }

    /**
     * Called when the row is unbound or attached again; subclasses drop what they loaded.
     */
    public void recycle() {
    }
}
