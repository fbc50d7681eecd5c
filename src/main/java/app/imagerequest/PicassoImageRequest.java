/*
 * Each chained step is applied to the wrapped RequestCreator, which keeps the setting itself, and
 * the same wrapper is returned; into then starts the Picasso load into the view.
 */
package app.imagerequest;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

import app.image.ImageRequest;

/**
 * An {@link ImageRequest} that passes each step to a Picasso {@link RequestCreator}.
 */
public final class PicassoImageRequest implements ImageRequest {
    public final RequestCreator requestCreator;

    public final int flags;

    public final int extra;

    public PicassoImageRequest(RequestCreator requestCreator, int flags, int extra) {
        this.requestCreator = requestCreator;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public ImageRequest placeholder(int resId) {
        // RequestCreator changes in place and returns itself, so its return value need not be
        // kept.
        requestCreator.placeholder(resId);
        return this;
    }

    @Override
    public ImageRequest error(int resId) {
        requestCreator.error(resId);
        return this;
    }

    @Override
    public ImageRequest fit() {
        requestCreator.fit();
        return this;
    }

    @Override
    public ImageRequest centerCrop() {
        // Picasso rejects center crop at load time unless fit or a resize was also set.
        requestCreator.centerCrop();
        return this;
    }

    @Override
    public void into(ImageView imageView) {
        requestCreator.into(imageView);
    }
}
