/*
 * Adapts Glide's untyped RequestListener events to a bitmap ImageLoadingCallback: a failed load
 * calls onFailure, and a ready resource is cast to Bitmap and handed to onSuccess. Both handlers
 * return false, so Glide still delivers the result or error to the request's target afterwards.
 */
package com.obbevio.image.glide.adapter;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obbevio.image.interfaces.ImageLoadingCallback;

public class GlideRequestListenerAdapter implements RequestListener {

    public final ImageLoadingCallback<Bitmap> callback;

    public GlideRequestListenerAdapter(ImageLoadingCallback<Bitmap> callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
            boolean isFirstResource) {
        callback.onFailure();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
            DataSource dataSource, boolean isFirstResource) {
        // The cast needs the request to decode a Bitmap, as asBitmap() requests do; any other
        // resource type throws ClassCastException here.
        return onBitmapReady((Bitmap) resource);
    }

    public boolean onBitmapReady(Bitmap resource) {
        callback.onSuccess(resource);
        return false;
    }
}
