/*
 * Builds the text row in code as a vertical stack: the hidden extras frame, a one pixel divider,
 * and a horizontal row. The row holds the sticker button, the weighted message input, and the
 * gifts, video call and send buttons. The watcher on the input is given this view as its has-text
 * listener, and onHasTextChange then toggles the send button and reports typing. Sending trims the
 * input and hands the text to the listener without clearing the input. The gifts and video call
 * buttons start hidden; setGiftsEnabled can show the gifts button, but this class never shows the
 * video call button.
 */
package com.obbevio.messaging.v2.sendbar.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.util.HasTextWatcher;

/**
 * The send bar's text row: the message input with its send button, the stickers, gifts and video
 * call buttons, and above them the extras (the one-tap messages) with their divider, hidden until
 * the host shows them. The send button works only while the input holds more than whitespace.
 */
public class SendBarTextView extends LinearLayout implements HasTextWatcher.OnHasTextChangeListener {

    public interface Listener {
        void onSendMessageRequest(String message);

        void onTyping();

        void onNavigateToStickers();

        void onNavigateToGifts();

        void onVideoCallButtonClicked();
    }

    @Nullable public Listener listener;
    public View extrasView;
    public View extrasDivider;
    public EditText messageInput;
    public View stickerContainer;
    public View giftsButton;
    public View videoCallButton;
    public View sendButton;

    public SendBarTextView(Context context) {
        this(context, null);
    }

    public SendBarTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        extrasView = new FrameLayout(context);
        extrasView.setVisibility(GONE);
        addView(extrasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extrasDivider = new View(context);
        extrasDivider.setVisibility(GONE);
        // The height is 1 pixel, because layout params take raw pixels.
        addView(extrasDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        stickerContainer = new FrameLayout(context);
        Button stickers = new Button(context);
        stickers.setText(R.string.send_bar_stickers);
        stickers.setOnClickListener(v -> {
            if (listener != null) listener.onNavigateToStickers();
        });
        ((ViewGroup) stickerContainer).addView(stickers);
        row.addView(stickerContainer);

        messageInput = new EditText(context);
        messageInput.setHint(R.string.message);
        // The watcher gets this view, which implements the has-text listener.
        messageInput.addTextChangedListener(new SendBarTextDeleteWatcher(this));
        // Zero width with weight 1 gives the input all the space that the buttons leave.
        row.addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        giftsButton = newButton(context, R.string.send_bar_gifts, v -> {
            if (listener != null) listener.onNavigateToGifts();
        });
        giftsButton.setVisibility(GONE);
        row.addView(giftsButton);
        videoCallButton = newButton(context, R.string.send_bar_video_call, v -> {
            if (listener != null) listener.onVideoCallButtonClicked();
        });
        videoCallButton.setVisibility(GONE);
        row.addView(videoCallButton);
        sendButton = newButton(context, R.string.send_bar_send, v -> onSendClicked());
        // Disabled until onHasTextChange reports text.
        sendButton.setEnabled(false);
        row.addView(sendButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds a labelled button with its click handler; the gifts, video call and send buttons use
     * it.
     */
    private static Button newButton(Context context, @StringRes int text, OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Fills the input with a starting message; 0 leaves it empty.
     */
    public void setText(@StringRes int messageResId) {
        if (messageResId != 0) {
            messageInput.setText(messageResId);
            // Moves the cursor to the end, so typing continues after the starting message.
            messageInput.setSelection(messageInput.length());
        }
    }

    public void setGiftsEnabled(boolean enabled) {
        giftsButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Each change that leaves text counts as typing.
     */
    @Override
    public void onHasTextChange(boolean hasText) {
        // The button follows the watcher's report, and onSendClicked still checks for an
        // all-whitespace input on its own.
        sendButton.setEnabled(hasText);
        if (hasText && listener != null) {
            listener.onTyping();
        }
    }

    /**
     * Sends the trimmed text; the host clears the input once the message is on its way.
     */
    public void onSendClicked() {
        // For example, "  hi " is sent as "hi", and an input of only spaces sends nothing even if
        // the button is enabled.
        String message = messageInput.getText().toString().trim();
        if (!message.isEmpty() && listener != null) {
            listener.onSendMessageRequest(message);
        }
    }
}
