package com.obbevio.image.picasso.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.obbevio.image.interfaces.ImageLoadingCallback;

/**
 * Loads the request into the ImageView and tells the callback, if any, how it went; on success
 * it gets the bitmap the view now shows.
 */
public class PicassoListenerAdapter implements Callback {

    public final ImageView imageView;

    public final ImageLoadingCallback<Bitmap> callback;

    public PicassoListenerAdapter(RequestCreator requestCreator, ImageView imageView,
            ImageLoadingCallback<Bitmap> callback) {
        this.imageView = imageView;
        this.callback = callback;
        requestCreator.into(imageView, this);
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            Drawable drawable = imageView.getDrawable();
            callback.onSuccess(drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null);
        }
    }

    @Override
    public void onError(Exception e) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
