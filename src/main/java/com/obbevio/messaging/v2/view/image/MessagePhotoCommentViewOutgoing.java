/*
 * Shows a photo comment sent by the primary user, using the layout of MessagePhotoCommentViewBase
 * unchanged. After the base content is inflated, the view is marked as outgoing.
 */
package com.obbevio.messaging.v2.view.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A comment the primary user left on a photo of the other user's.
 */
public class MessagePhotoCommentViewOutgoing extends MessagePhotoCommentViewBase {

    public MessagePhotoCommentViewOutgoing(Context context) {
        super(context);
    }

    public MessagePhotoCommentViewOutgoing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagePhotoCommentViewOutgoing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent() {
        super.inflateContent();
        // Runs after super.inflateContent returns; the direction is fixed by the subclass rather
        // than read from the message.
        setIncoming(false);
    }
}
