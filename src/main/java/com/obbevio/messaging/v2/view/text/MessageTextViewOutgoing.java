/*
 * Outgoing chat message view that shows the message text inside a bubble. inflateContent marks the
 * view outgoing and adds a text view to contentContainer. bindMessage sets the message content on
 * that view, and updateBubbleBackground picks the bubble drawable from isSubsequentMessage.
 * inflateContent must run before the other two because both use textView.
 */
package com.obbevio.messaging.v2.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Message;
import com.obbevio.messaging.v2.view.MessageViewBase;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.ViewUtils;

public class MessageTextViewOutgoing extends MessageViewBase {

    public TextView textView;

    public MessageTextViewOutgoing(Context context) {
        super(context);
    }

    @Override
    public final void bindMessage(Message message) {
        super.bindMessage(message);
        // The content goes through TextViewUtils rather than a direct setText call.
        TextViewUtils.setText(textView, message.content());
    }

    @Override
    public final void inflateContent() {
        super.inflateContent();
        setIncoming(false);
        textView = (TextView) ViewUtils.inflate(getContext(), R.layout.message_item_text_outgoing, contentContainer, false);
        contentContainer.addView(textView);
    }

    @Override
    public final void updateBubbleBackground(boolean isSubsequentMessage, boolean isRowPromotion) {
        super.updateBubbleBackground(isSubsequentMessage, isRowPromotion);
        // A non-subsequent message gets the standard outgoing bubble and a subsequent one gets the
        // subsequent variant. isRowPromotion is only passed on to the superclass.
        final int drawableResId = !isSubsequentMessage
                ? R.drawable.msg_bubble_outgoing_v2
                : R.drawable.msg_bubble_outgoing_subsequent_v2;

        // The drawable is captured in a final local and posted, so the background changes on a
        // later pass of the UI thread's queue, not during this call.
        post(() -> textView.setBackgroundResource(drawableResId));
    }

    public MessageTextViewOutgoing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageTextViewOutgoing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
