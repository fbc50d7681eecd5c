/*
 * Adapts a cursor of chat messages to a RecyclerView. getItemViewType classifies each row into a
 * MessagesType ordinal, and onCreateViewHolder turns that ordinal back into the matching message
 * view. Binding sets the avatar, logs each displayed photo comment once, then delegates to
 * MessageViewHolder. One ToggleHandler is created on attach and handed to each holder it creates.
 */
package com.obbevio.messaging.v2.recycler;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.User;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.messaging.MessagesType;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.messaging.v2.view.MessageViewBase;
import com.obbevio.messaging.v2.view.gift.MessageGiftView;
import com.obbevio.messaging.v2.view.image.MessageGiphyView;
import com.obbevio.messaging.v2.view.image.MessageImageView;
import com.obbevio.messaging.v2.view.image.MessagePhotoCommentViewIncoming;
import com.obbevio.messaging.v2.view.image.MessagePhotoCommentViewOutgoing;
import com.obbevio.messaging.v2.view.sticker.MessageStickerView;
import com.obbevio.messaging.v2.view.text.MessageTextViewIncoming;
import com.obbevio.messaging.v2.view.text.MessageTextViewOutgoing;
import com.obbevio.model.mapper.MessageCursorMapper;
import com.obbevio.recycler.adapter.RecyclerCursorAdapterHolderBridge;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.builders.MobileActivityBuilder;

import java.util.HashSet;

public class MessagesAdapterV2 extends RecyclerCursorAdapterHolderBridge {

    public final IGiphyService giphyService;
    /**
     * Photo ids already logged; add returns false for a duplicate, so each photo comment is logged
     * at most once per adapter instance.
     */
    public final HashSet<String> loggedPhotoCommentIds = new HashSet<>();
    public final String currentUserId;
    public final TaggedImageLoader imageLoader;
    public final RequestManager requestManager;
    /**
     * When false, gift types are shown with the plain text views (see toMessageType).
     */
    public final boolean mirrorTypes;
    public final AnalyticsManager analyticsManager;
    /**
     * Holders capture this at creation, so after a re-attach only new holders see the new handler.
     */
    public ToggleHandler toggleHandler;

    /**
     * Passed to holders when they are created, so it must be set before views are created; later
     * changes do not reach existing holders.
     */
    @Nullable
    public MessagesListener listener;
    public User user;

    public interface MessagesListener {
        void onImageViewSizeChanged(int width, int height, int oldWidth, int oldHeight);

        void onUserClicked();

        void onRetry(Message message);

        void onGiftClicked(GiftProduct giftProduct);

        void onDiamondsClicked();
    }

    public MessagesAdapterV2(
            IGiphyService giphyService,
            String currentUserId,
            TaggedImageLoader imageLoader,
            RequestManager requestManager,
            AnalyticsManager analyticsManager,
            boolean mirrorTypes) {
        this.giphyService = giphyService;
        this.currentUserId = currentUserId;
        this.imageLoader = imageLoader;
        this.requestManager = requestManager;
        this.analyticsManager = analyticsManager;
        this.mirrorTypes = mirrorTypes;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        toggleHandler = new ToggleHandler(recyclerView);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // The adapter creates only MessageViewHolder, so this cast holds for holders it made.
        onBindViewHolderCursor((MessageViewHolder) holder, cursor);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageViewBase view;
        MessageGiphyView giphyView;
        // viewType is the enum ordinal returned by getMessageViewType, so values()[viewType]
        // restores the type.
        MessagesType messageType = MessagesType.values()[viewType];
        if (!mirrorTypes) {
            // Example: with mirrorTypes false, GIFT_IN becomes MESSAGE_IN and the row is built as
            // an incoming text view.
            messageType = MessagesUtil.toMessageType(messageType);
        }
        IGiphyService giphyService = this.giphyService;
        Context context = parent.getContext();
        switch (messageType) {
            case MESSAGE_OUT:
                view = new MessageTextViewOutgoing(context);
                break;
            case IMAGE_OUT:
                view = new MessageImageView(context);
                view.setIncoming(false);
                break;
            case IMAGE_IN:
                view = new MessageImageView(context);
                view.setIncoming(true);
                break;
            case STICKER_OUT:
                view = new MessageStickerView(context);
                view.setIncoming(false);
                break;
            case STICKER_IN:
                view = new MessageStickerView(context);
                view.setIncoming(true);
                break;
            case GIPHY_OUT:
                giphyView = new MessageGiphyView(context);
                view = giphyView;
                giphyView.setGiphyService(giphyService);
                giphyView.setIncoming(false);
                break;
            case GIPHY_IN:
                giphyView = new MessageGiphyView(context);
                view = giphyView;
                giphyView.setGiphyService(giphyService);
                giphyView.setIncoming(true);
                break;
            case PHOTO_COMMENT_OUT:
                view = new MessagePhotoCommentViewOutgoing(context);
                break;
            case PHOTO_COMMENT_IN:
                view = new MessagePhotoCommentViewIncoming(context);
                break;
            case GIFT_OUT:
                view = new MessageGiftView(context);
                view.setIncoming(false);
                break;
            case GIFT_IN:
                view = new MessageGiftView(context);
                view.setIncoming(true);
                break;
            case MESSAGE_IN:
            // Any type without its own case falls back to the incoming text view.
            default:
                view = new MessageTextViewIncoming(context);
                break;
        }
        return new MessageViewHolder(view, listener, imageLoader, requestManager, currentUserId, toggleHandler);
    }

    @Override
    public void onBindViewHolderCursor(CursorViewHolderAdapterBridge holder, Cursor cursor) {
        onBindViewHolderCursor((MessageViewHolder) holder, cursor);
    }

    public void onBindViewHolderCursor(MessageViewHolder holder, Cursor cursor) {
        MessageViewBase view = holder.view;
        view.avatarView.setOnlineEnabled(false);
        view.avatarView.bindUser(user, view.imageLoader);
        // Reads the message from the adapter's cursor at its current position, not from the cursor
        // argument.
        Message message = MessageCursorMapper.fromCursor(getCursor());
        // Type 11 is the code resolveMessageType maps to PHOTO_COMMENT; the add runs only for that
        // type because && short-circuits.
        if (message.type() == 11 && loggedPhotoCommentIds.add(message.photoId())) {
            analyticsManager.logTagged(new MobileActivityBuilder()
               .itemId("DatingActionEvent")
               .action("displayed_photo_comment_in_msg")
            );
        }
        // Done last because bindCursor moves the cursor back one row.
        holder.bindCursor(cursor);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions the shared cursor before reading; the type depends on the row's type code, its
        // text and whether the sender is currentUserId.
        getCursor().moveToPosition(position);
        Message message = MessageCursorMapper.fromCursor(getCursor());
        return MessagesUtil.getMessageViewType(message, currentUserId);
    }
}
