package com.obbevio.messaging.v2.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Message;
import com.obbevio.messaging.v2.view.MessageViewBase;
import com.obbevio.util.ViewUtils;

/**
 * A message that shows a picture: its bubble holds a header, the picture and a caption. Plain
 * media rows keep the header and caption hidden; a size change of the picture is reported to the
 * listener, so the list can keep its place.
 */
public abstract class MessageMediaView extends MessageViewBase {

    public int imageSize;
    public MessageMediaImageView imageView;

    public MessageMediaView(Context context) {
        super(context);
    }

    public MessageMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent() {
        super.inflateContent();
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);

        TextView header = new TextView(context);
        header.setId(R.id.message_media_header);
        header.setVisibility(GONE);
        content.addView(header);

        MessageMediaImageView image = new MessageMediaImageView(context);
        image.setId(R.id.message_media_image_view);
        image.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = right - left;
            int height = bottom - top;
            int oldWidth = oldRight - oldLeft;
            int oldHeight = oldBottom - oldTop;
            if (listener != null && (width != oldWidth || height != oldHeight)) {
                listener.onImageViewSizeChanged(width, height, oldWidth, oldHeight);
            }
        });
        content.addView(image);

        FrameLayout captionContainer = new FrameLayout(context);
        captionContainer.setId(R.id.message_media_caption_container);
        TextView caption = new TextView(context);
        caption.setId(R.id.message_media_caption);
        captionContainer.addView(caption);
        content.addView(captionContainer);

        contentContainer.addView(content);
        initViews();
    }

    /**
     * Finds the picture and sizes it: a square of 60% of the screen width. The caption stays
     * hidden.
     */
    public void initViews() {
        imageSize = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.6);
        imageView = findViewById(R.id.message_media_image_view);
        ViewUtils.setSize(imageView, imageSize, imageSize);
        findViewById(R.id.message_media_caption_container).setVisibility(GONE);
    }

    @Override
    public void bindMessage(Message message) {
        super.bindMessage(message);
        imageView.setImageLoader(requestManager);
    }

    public void onMediaClicked(Message message) {
        openPhotoDetail(message);
    }

    /**
     * Only a photo comment has a photo to open; other media do nothing on a tap.
     */
    public void openPhotoDetail(Message message) {
    }

    @Override
    public void recycle() {
        super.recycle();
        imageView.cancelLoad();
    }
}
