/*
 * A Glide target with no view that forwards a loaded image or a failure to a bitmap
 * ImageLoadingCallback. The caller gets the image itself instead of having it bound to a view.
 */
package com.obbevio.image.glide.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obbevio.image.interfaces.ImageLoadingCallback;

public class GlideSimpleTargetAdapter extends SimpleTarget {

    public final ImageLoadingCallback<Bitmap> callback;

    /**
     * These dimensions become the size the target reports, so Glide decodes to fit viewWidth by
     * viewHeight.
     */
    public GlideSimpleTargetAdapter(ImageLoadingCallback<Bitmap> callback, int viewWidth,
            int viewHeight) {
        super(viewWidth, viewHeight);
        this.callback = callback;
    }

    /**
     * Without a size, SimpleTarget asks for the original image size, so the bitmap is decoded at
     * full resolution.
     */
    public GlideSimpleTargetAdapter(ImageLoadingCallback<Bitmap> callback) {
        this.callback = callback;
    }

    public void onBitmapReady(@NonNull Bitmap resource) {
        callback.onSuccess(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        callback.onFailure();
    }

    @Override
    public void onResourceReady(@NonNull Object resource,
            @Nullable Transition transition) {
        // The request must decode a Bitmap; any other resource makes this cast throw.
        onBitmapReady((Bitmap) resource);
    }
}
