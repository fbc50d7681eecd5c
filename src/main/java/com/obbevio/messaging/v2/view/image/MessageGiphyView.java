/*
 * Loads a gif into the media view's image each time a message is bound. The message content is
 * taken as a gif id unless MessagesUtil recognises it as a Giphy link; in that case the id is the
 * first part of the parsed link.
 */
package com.obbevio.messaging.v2.view.image;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevio.api.v1.model.Message;
import com.obbevio.giphy.GiphyUtils;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.messaging.v2.recycler.MessagesUtil;

/**
 * A gif: the message holds the gif's id, or a Giphy link from which the id is read.
 */
public class MessageGiphyView extends MessageMediaView {

    public IGiphyService giphyService;

    public MessageGiphyView(Context context) {
        super(context);
    }

    public MessageGiphyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiphyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGiphyService(IGiphyService giphyService) {
        this.giphyService = giphyService;
    }

    @Override
    public void bindMessage(Message message) {
        super.bindMessage(message);
        String text = message.content();
        String gifId = MessagesUtil.isGiphyUrl(text) ? GiphyUtils.parseGiphyUrl(text).first : text;
        // Uses the service set through setGiphyService, so that service must be set before
        // binding, along with the parent's imageView and imageSize.
        GiphyUtils.loadImage(giphyService, gifId, imageView, imageSize, false);
    }
}
