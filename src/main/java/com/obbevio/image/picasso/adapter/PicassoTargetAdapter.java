/*
 * Adapts Picasso's Target to ImageLoadingCallback; the load source, the exception and the error
 * drawable are not passed on.
 */
package com.obbevio.image.picasso.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.obbevio.image.interfaces.ImageLoadingCallback;

/**
 * Picasso target that forwards results to an ImageLoadingCallback<Bitmap>.
 */
public class PicassoTargetAdapter implements Target {

    public final ImageLoadingCallback<Bitmap> callback;

    /**
     * Picasso holds a Target only weakly, so the caller must keep this adapter referenced until a
     * result arrives; the callback must not be null.
     */
    public PicassoTargetAdapter(ImageLoadingCallback<Bitmap> callback) {
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        callback.onSuccess(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        callback.onFailure();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
