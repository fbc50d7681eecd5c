/*
 * Shows a photo comment received from the other user, using the layout of
 * MessagePhotoCommentViewBase unchanged. After the base content is inflated, the view is marked as
 * incoming.
 */
package com.obbevio.messaging.v2.view.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A comment the other user left on a photo of the primary user's.
 */
public class MessagePhotoCommentViewIncoming extends MessagePhotoCommentViewBase {

    public MessagePhotoCommentViewIncoming(Context context) {
        super(context);
    }

    public MessagePhotoCommentViewIncoming(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagePhotoCommentViewIncoming(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent() {
        super.inflateContent();
        // Runs after super.inflateContent returns; the direction is fixed by the subclass rather
        // than read from the message.
        setIncoming(true);
    }
}
