/*
 * Shows a gift message as one line of text in the bubble, chosen by the row's direction.
 * inflateContent adds the text view, and the base constructor calls it, so the view exists before
 * any bind.
 */
package com.obbevio.messaging.v2.view.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Message;
import com.obbevio.messaging.v2.view.MessageViewBase;

/**
 * A gift sent in the chat, told in words: the gift line of its direction (as the conversation list
 * shows it).
 */
public class MessageGiftView extends MessageViewBase {

    public TextView textView;

    public MessageGiftView(Context context) {
        super(context);
    }

    public MessageGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent() {
        super.inflateContent();
        textView = new TextView(getContext());
        contentContainer.addView(textView);
    }

    @Override
    public void bindMessage(Message message) {
        super.bindMessage(message);
        // Reads incoming as setIncoming left it, so setIncoming must run before bindMessage or the
        // text shows the previous direction.
        textView.setText(incoming ? R.string.conversation_gift_incoming : R.string.conversation_gift_outgoing);
    }
}
