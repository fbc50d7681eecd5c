/*
 * Abstract base for photo message views that show a square image with a caption. initViews sizes
 * the image and finds the caption views. bindMessage then loads the photo URL and sets the caption
 * text. openPhotoDetail launches the photo detail screen for the message's photo.
 */
package com.obbevio.messaging.v2.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Message;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.profile.photos.logic.PhotoDetailIntentBuilder;
import com.obbevio.util.ViewUtils;

public abstract class MessagePhotoCommentViewBase extends MessageMediaView {

    public TextView captionView;
    public View captionContainer;

    public MessagePhotoCommentViewBase(Context context) {
        super(context);
    }

    public MessagePhotoCommentViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagePhotoCommentViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void bindMessage(Message message) {
        super.bindMessage(message);
        // photoUrl is used as a format string with "0" substituted for its placeholder. If the URL
        // has no format specifier, the extra argument is ignored and the URL is used unchanged.
        imageView.setImageUrl(String.format(message.photoUrl(), "0"));
        captionView.setText(message.content());
    }

    @Override
    public final void openPhotoDetail(Message message) {
        // The builder is keyed by the message's recepientUserId and narrowed to this photo, then
        // started from this view's context.
        PhotoDetailIntentBuilder builder = PhotoDetailActivity.builder(message.recepientUserId());
        builder.setPhotoId(message.photoId());
        builder.start(getContext());
    }

    @Override
    public void initViews() {
        // Half the display width in pixels, truncated. For example, a 1080-pixel-wide display
        // gives 540, and the image is then sized to 540x540 below.
        this.imageSize = (int) (getContext().getResources().getDisplayMetrics().widthPixels / 2.0);
        imageView = findViewById(R.id.message_media_image_view);
        captionView = findViewById(R.id.message_media_caption);
        captionContainer = findViewById(R.id.message_media_caption_container);
        TextView header = findViewById(R.id.message_media_header);

        ViewUtils.setSize(imageView, this.imageSize, this.imageSize);
        imageView.setRoundedBottom(false);
    }
}
