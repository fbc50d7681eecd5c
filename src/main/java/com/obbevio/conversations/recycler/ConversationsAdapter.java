/*
 * Cursor-backed RecyclerView adapter for the conversation list. It creates each
 * ConversationViewHolder with the shared settings and listener, and binds a row by passing the
 * cursor to that holder. While a row is on screen, the holder's chat state listener sits in the
 * processor's listener set. showEnvelope and inboxSentVariant are read only when a holder is
 * created, so later changes affect new holders only.
 */
package com.obbevio.conversations.recycler;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.obbevio.R;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.conversations.MultiSelectActionMode;
import com.obbevio.experiments.variant.InboxSentVariant;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.util.ViewUtils;

import io.wondrous.sns.SnsAppSpecifics;

public class ConversationsAdapter extends RecyclerCursorAdapter {

    public enum ViewType {
        CONVERSATION,
        HEADER
    }

    public final TaggedImageLoader imageLoader;
    public final ConversationsListener listener;
    public final MultiSelectActionMode multiSelectActionMode;
    public final ChatStateProcessor chatStateProcessor;
    public final boolean giftsEnabled;
    public final SnsAppSpecifics appSpecifics;

    public @DrawableRes
    final int defaultBackgroundRes;

    /**
     * Copied into each holder at creation along with inboxSentVariant, so both should be set
     * before the list inflates its rows.
     */
    public boolean showEnvelope;

    public InboxSentVariant inboxSentVariant;

    public ConversationsAdapter(TaggedImageLoader imageLoader,
                                @DrawableRes int defaultBackgroundRes,
                                ConversationsListener listener,
                                MultiSelectActionMode multiSelectActionMode,
                                ChatStateProcessor chatStateProcessor,
                                boolean giftsEnabled,
                                SnsAppSpecifics appSpecifics) {
        this.defaultBackgroundRes = defaultBackgroundRes;
        this.imageLoader = imageLoader;
        this.listener = listener;
        this.multiSelectActionMode = multiSelectActionMode;
        this.chatStateProcessor = chatStateProcessor;
        this.giftsEnabled = giftsEnabled;
        this.appSpecifics = appSpecifics;
    }

    /**
     * Once the row is attached and the base hook has run, registers the holder's current chat
     * state listener; holders built without a processor skip this.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        super.onViewAttachedToWindow(conversationViewHolder);
        if (conversationViewHolder.chatStateProcessor != null) {
            conversationViewHolder.chatStateProcessor.addListener(conversationViewHolder.chatStateListener);
        }
    }

    /**
     * Removes the listener from the processor's listener set before the base hook runs, so a
     * detached row stops getting typing events.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        if (conversationViewHolder.chatStateProcessor != null) {
            conversationViewHolder.chatStateProcessor.listeners.remove(conversationViewHolder.chatStateListener);
        }
        super.onViewDetachedFromWindow(conversationViewHolder);
    }

    @NonNull
    public ConversationViewHolder createConversationViewHolder(@NonNull ViewGroup parent) {
        View v = ViewUtils.inflate(parent.getContext(), R.layout.conversation_item, parent, false);
        ConversationViewHolder viewHolder =
                new ConversationViewHolder(v, showEnvelope, defaultBackgroundRes, imageLoader, multiSelectActionMode, inboxSentVariant, giftsEnabled, appSpecifics, chatStateProcessor);
        // The listener is set right after construction, before the holder can be bound or receive
        // input.
        viewHolder.listener = listener;
        return viewHolder;
    }

    /**
     * Every position reports the conversation type, and onCreateViewHolder ignores viewType in any
     * case.
     */
    @Override
    public int getItemViewType(int position) {
            return ViewType.CONVERSATION.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createConversationViewHolder(parent);
    }

    /**
     * onCreateViewHolder makes only ConversationViewHolder instances, so the cast holds for every
     * holder this adapter binds.
     */
    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor c) {
        ConversationViewHolder vh = (ConversationViewHolder) holder;
        vh.bindCursor(c);
    }

    /**
     * Row callbacks: click and long click carry the conversation and its adapter position, and
     * touch reports the holder on ACTION_DOWN.
     */
    public interface ConversationsListener {
        void onConversationClick(Conversation conversation, int position);

        void onConversationLongClick(Conversation conversation, int position);

        void onHolderTouched(ConversationViewHolder viewHolder);
    }
}
