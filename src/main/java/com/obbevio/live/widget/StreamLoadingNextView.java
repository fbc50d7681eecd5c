/*
 * Placeholder screen with a cover image above a description, arranged as a vertically centred
 * column on a black background. The constructor gets an image loader from the context's system
 * services. Text is set through setDescription, while the cover ImageView and the loader are
 * public fields for callers to use.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;

public class StreamLoadingNextView extends LinearLayout {

    public TextView description;
    public ImageView coverPhoto;
    public TaggedImageLoader imageLoader;

    public StreamLoadingNextView(Context context) {
        this(context, null);
    }

    public StreamLoadingNextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamLoadingNextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.stream_loading_next_view, this);

        // Background, orientation and gravity are set in code after inflation, so they apply
        // whatever the layout file declares.
        setBackgroundResource(com.obbevio.live.R.color.black);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // This uses a custom service name. The context must answer it from getSystemService; for
        // an unknown name the platform returns null, and imageLoader is then null.
        imageLoader = (TaggedImageLoader) context.getSystemService("com.obbevio.image.TaggedImageLoader");
        coverPhoto = (ImageView) findViewById(R.id.streamCoverPhoto);
        description = (TextView) findViewById(R.id.streamDescription);
    }

    public void setDescription(CharSequence text) {
        description.setText(text);
    }
}
