/*
 * Binds to the tile's inflated children once inflation finishes, so imageView and checkView stay
 * null before onFinishInflate. It keeps the image loader and the tile's local image link for the
 * adapter. deselect only hides the check and leaves localUri as it is.
 */
package com.obbevio.messaging.v2.sendbar.media.choose_image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.ViewUtils;

/**
 * One tile of the send bar's image chooser (R.layout.send_bar_choose_image_view_item): the local
 * image and, over it, the check shown while the tile is selected.
 */
public class LocalImageView extends FrameLayout {

    public ImageView imageView;
    public View checkView;
    public TaggedImageLoader imageLoader;
    @Nullable public Uri localUri;

    /**
     * This is the only constructor and it takes inflation attributes, so tiles come from the item
     * layout.
     */
    public LocalImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = findViewById(R.id.local_image);
        checkView = findViewById(R.id.local_image_check);
    }

    public void setImageLoader(TaggedImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Nullable
    public Uri getLocalUri() {
        return localUri;
    }

    public void deselect() {
        // Deselecting only hides the check; SendBarChooseImageView holds the selected link.
        ViewUtils.setViewVisible(checkView, false);
    }
}
