/*
 * A ViewFlipper that builds one rounded image view per URL once both an image loader and a URL
 * list are set, in either order. It rebuilds its children only when the URL list changes.
 */
package com.obbevio.browse.grid.adapter.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.obbevio.image.TaggedImageLoader;

public class BrowseImageFlipper extends ViewFlipper {

    public TaggedImageLoader imageLoader;
    public List<String> imageUrls;
    public boolean loaded;

    public BrowseImageFlipper(Context context) {
        super(context);
    }

    public BrowseImageFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadImages() {
        // The loaded flag stops a second call, such as setting the loader again, from adding
        // duplicate children. Only setImageUrls clears it.
        if (!loaded && imageLoader != null && imageUrls != null) {
            for (String url : imageUrls) {
                RoundedImageView imageView = new RoundedImageView(getContext());
                imageLoader.load(url).centerCrop().into(imageView);
                addView(imageView);
            }
            loaded = true;
            // Auto start is on only with more than one child. For example, two URLs give two
            // children and flipping, while one URL gives a still image.
            setAutoStart(getChildCount() > 1);
        }
    }

    public void setImageLoader(TaggedImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        loadImages();
    }

    public void setImageUrls(List<String> imageUrls) {
        // An equal list is ignored, so rebinding the same URLs keeps the loaded images. A null
        // list removes the children and loads nothing.
        if (this.imageUrls == null || !this.imageUrls.equals(imageUrls)) {
            loaded = false;
            this.imageUrls = imageUrls;
            removeAllViews();
            loadImages();
        }
    }
}
