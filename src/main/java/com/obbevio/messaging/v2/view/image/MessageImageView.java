/*
 * Shows an image message by choosing its URL in bindMessage and passing it to the picture view
 * inherited from MessageMediaView. super.bindMessage runs first, so the picture's image loader is
 * set before the URL is loaded.
 */
package com.obbevio.messaging.v2.view.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.obbevio.api.v1.model.Message;
import com.obbevio.messaging.v2.recycler.MessagesUtil;

/**
 * A sent photo: the message's photo URL, or else the image URL its text holds.
 */
public class MessageImageView extends MessageMediaView {

    public MessageImageView(Context context) {
        super(context);
    }

    public MessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindMessage(Message message) {
        super.bindMessage(message);
        String url = message.photoUrl();
        if (TextUtils.isEmpty(url)) {
            // An empty photo URL means the message carries its image as a link in its text, so the
            // URL is pulled from the trimmed content.
            url = MessagesUtil.extractUrl(message.content().trim());
        }
        imageView.setImageUrl(url);
    }
}
