/*
 * Binds one chat row from a cursor and compares it with the row before it to decide timestamp
 * visibility and sender grouping. A tap on a non-media message toggles it, and at most one message
 * is toggled at a time. The toggled id lives in the shared ToggleHandler, so recycled views
 * restore their state when bound. A long press opens a popup menu for the message.
 */
package com.obbevio.messaging.v2.recycler;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.obbevio.R;
import com.obbevio.api.v1.model.Message;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.messaging.MessagingPopupMenu;
import com.obbevio.messaging.v2.view.MessageViewBase;
import com.obbevio.messaging.v2.view.image.MessageMediaView;
import com.obbevio.model.mapper.MessageCursorMapper;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;
import com.obbevio.util.ViewUtils;

import java.util.concurrent.TimeUnit;

public class MessageViewHolder extends CursorViewHolderAdapterBridge<MessageViewBase, MessageItemData> {

    public final static long TIME_GAP_MILLIS = TimeUnit.HOURS.toMillis(4); //show timestamp view if the time between two messages is bigger than 4 hours

    public final ToggleHandler toggleHandler;
    public final String ownerId;
    public final MessageViewBase view;

    @Nullable public Message previousMessage;
    public Message currentMessage;

    public MessageViewHolder(MessageViewBase view,
                      final MessagesAdapterV2.MessagesListener listener,
                      TaggedImageLoader imageLoader,
                      RequestManager requestManager,
                      String ownerId,
                      ToggleHandler toggleHandler) {
        super(view, new MessageItemData());
        this.view = view;
        this.ownerId = ownerId;
        this.toggleHandler = toggleHandler;
        view.setListener(listener);
        view.setImageLoaders(imageLoader, requestManager);
        view.getContentView().setOnClickListener(this::onMessageClick);
        view.getContentView().setOnLongClickListener(this::onMessageLongClick);
    }

    @Override
    public void bindCursor(Cursor cursor) {
        holder.from(cursor);
        currentMessage = MessageCursorMapper.fromCursor(cursor);
        // The current row is read first because moveToPrevious leaves the cursor one row earlier.
        // For row 0 it returns false and leaves the cursor before the first row.
        previousMessage = cursor.moveToPrevious() ? MessageCursorMapper.fromCursor(cursor) : null;
        view.bindMessage(currentMessage);

        if (previousMessage != null) {
            long timeDiff = currentMessage.timestamp() - previousMessage.timestamp();
            // Example: messages at 10:00 and 15:00 differ by 5 hours, which is more than 4, so the
            // timestamp shows; a gap of exactly 4 hours hides it.
            ViewUtils.setVisible(view.timestampView, timeDiff > TIME_GAP_MILLIS);
        } else {
            // The first row always shows its timestamp.
            ViewUtils.setVisible(view.timestampView, true);
        }

        boolean isFirstMessage = previousMessage == null;
        // Rows are grouped only when a previous row exists and has the same sender.
        view.updateSenderGrouping(previousMessage != null && currentMessage.senderUserId().equals(previousMessage.senderUserId()), isFirstMessage);
        String messageId = currentMessage.messageId();
        // Restored from the shared handler because this view may have shown another message
        // before.
        view.setToggled(TextUtils.equals(toggleHandler.toggledMessageId, messageId));
        // This tag lets onMessageClick find which visible child shows the toggled message.
        view.setTag(R.id.messages_bound_messaged_id, messageId);
    }

    @Override public void onUnbind() { view.recycle(); }

    @Override public void onAttach() { view.recycle(); }

    public final void onMessageClick(View v) {
        // Media views handle the tap themselves and never take part in toggling.
        if (view instanceof MessageMediaView) {
            ((MessageMediaView) view).onMediaClicked(currentMessage);
        } else {
            // Taps on failed messages are ignored.
            if (currentMessage.deliveryStatus() != Message.DeliveryStatus.FAILED) {
                String messageId = currentMessage.messageId();
                if (TextUtils.equals(toggleHandler.toggledMessageId, messageId)) {
                    toggleHandler.toggledMessageId = null;
                    view.setToggled(false);
                } else {
                    // untoggle the currently toggled message among the visible children
                    for (int i = 0; i < toggleHandler.recyclerView.getChildCount(); i++) {
                        View child = toggleHandler.recyclerView.getChildAt(i);
                        Object tag = child.getTag(R.id.messages_bound_messaged_id);
                        // Only visible children need clearing; rows off screen re-read
                        // toggledMessageId when they are bound. Children that are not yet bound
                        // have no tag.
                        if (tag != null && TextUtils.equals(toggleHandler.toggledMessageId, tag.toString())) {
                            ((MessageViewBase) child).setToggled(false);
                        }
                    }
                    view.setToggled(true);
                    toggleHandler.toggledMessageId = messageId;
                }
            }
        }
    }

    public final boolean onMessageLongClick(View view) {
        new MessagingPopupMenu(view, ownerId, currentMessage).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
