/*
 * Inflates a video preview layout into this frame and exposes its preview image and play button,
 * so callers can load a thumbnail and attach a click handler.
 */
package com.obbevio.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obbevio.R;

public class VideoPreviewView extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;

    public final ImageView previewImage;
    public final ImageView playButton;

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing attachToRoot true adds the layout's views as children of this frame, which is
        // why the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.video_preview_item, this, true);

        previewImage = findViewById(R.id.preview_image);
        playButton = findViewById(R.id.play_button);
    }

}
