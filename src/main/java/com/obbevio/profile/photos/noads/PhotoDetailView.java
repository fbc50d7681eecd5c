package com.obbevio.profile.photos.noads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.view.EmojiAwareTextView;

/**
 * One page of the photo detail screen: the photo, its caption, its like count and like button,
 * and the overlay that holds them. PhotoViewHolder fills the views from the photo's row.
 */
public class PhotoDetailView extends FrameLayout {

    /**
     * The screen that hears about this page; PhotoViewHolder sets it once when the view is made.
     */
    public interface PhotoListener {
    }

    public ImageView photoView;

    public EmojiAwareTextView captionView;

    public TextView likesCountView;

    public View likeButton;

    public View overlayView;

    public PhotoListener photoListener;

    public PhotoDetailView(Context context) {
        super(context);
    }

    public PhotoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        photoView = findViewById(R.id.photo_detail_photo);
        captionView = findViewById(R.id.photo_detail_caption);
        likesCountView = findViewById(R.id.photo_detail_likes_count);
        likeButton = findViewById(R.id.photo_detail_like_button);
        overlayView = findViewById(R.id.photo_detail_overlay);
    }

    public void setPhotoListener(PhotoListener photoListener) {
        this.photoListener = photoListener;
    }
}
