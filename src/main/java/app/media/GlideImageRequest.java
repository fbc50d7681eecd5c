package app.media;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import app.image.ImageRequest;

/**
 * An {@link ImageRequest} that passes each step to a Glide {@link RequestBuilder}.
 */
public final class GlideImageRequest implements ImageRequest {
    public RequestBuilder<?> request;

    public GlideImageRequest(RequestBuilder<?> request) {
        this.request = request;
    }

    @Override
    public ImageRequest placeholder(int resId) {
        request = request.placeholder(resId);
        return this;
    }

    @Override
    public ImageRequest error(int resId) {
        request = request.error(resId);
        return this;
    }

    /**
     * Glide sizes a load to its view already.
     */
    @Override
    public ImageRequest fit() {
        return this;
    }

    @Override
    public ImageRequest centerCrop() {
        request = request.centerCrop();
        return this;
    }

    @Override
    public void into(ImageView imageView) {
        request.into(imageView);
    }
}
