/*
 * Builds one button per ready-made message, and a tap passes the bar and that message's text to
 * the listener. The bar also stores the conversation's HasMessages state, which
 * setConversationHasMyMessages sets and getHasMyMessages reads back. Nothing in the bar acts on
 * that state.
 */
package com.obbevio.messaging.v2.view.onetap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obbevio.service.MessagePaginationResult;

import java.util.List;

/**
 * A row of ready-made messages; one tap sends one. It also keeps whether the conversation holds
 * messages of the primary user, which decides whether its host shows it.
 */
public class OneTapBar extends LinearLayout {

    public interface Listener {
        void onMessageClicked(OneTapBar bar, String message);
    }

    @Nullable public Listener listener;
    /**
     * Stays UNKNOWN until setConversationHasMyMessages is called.
     */
    public MessagePaginationResult.HasMessages hasMyMessages = MessagePaginationResult.HasMessages.UNKNOWN;

    public OneTapBar(Context context) {
        super(context);
    }

    public OneTapBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneTapBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMessages(List<String> messages) {
        // Old buttons are removed first, so each call replaces the whole row; an empty list leaves
        // the bar empty.
        removeAllViews();
        for (String message : messages) {
            Button button = new Button(getContext());
            button.setText(message);
            // Keeps the message's own casing instead of the button style's capitals.
            button.setAllCaps(false);
            // The listener is read when the tap happens, so one set or cleared after the buttons
            // were built still applies; with no listener, a tap does nothing.
            button.setOnClickListener(v -> {
                if (listener != null) listener.onMessageClicked(this, message);
            });
            addView(button);
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setConversationHasMyMessages(MessagePaginationResult.HasMessages hasMyMessages) {
        this.hasMyMessages = hasMyMessages;
    }

    public MessagePaginationResult.HasMessages getHasMyMessages() {
        return hasMyMessages;
    }
}
