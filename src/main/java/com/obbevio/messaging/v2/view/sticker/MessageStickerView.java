/*
 * Shows a sticker by loading the message content as the image URL into the picture view inherited
 * from MessageMediaView. super.bindMessage sets the image loader first.
 */
package com.obbevio.messaging.v2.view.sticker;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevio.api.v1.model.Message;
import com.obbevio.messaging.v2.view.image.MessageMediaView;

/**
 * A sticker: the picture at the address the message's content holds.
 */
public class MessageStickerView extends MessageMediaView {

    public MessageStickerView(Context context) {
        super(context);
    }

    public MessageStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindMessage(Message message) {
        super.bindMessage(message);
        // Unlike MessageImageView, the content is used untrimmed and there is no photoUrl
        // fallback.
        imageView.setImageUrl(message.content());
    }
}
