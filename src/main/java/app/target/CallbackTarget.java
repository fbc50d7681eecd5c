/*
 * A Glide target that hands the decoded bitmap or a failure to one listener; through
 * CustomTarget's no-argument constructor it loads at the original size.
 */
package app.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import bitmaps.BitmapLoadListener;

/**
 * Delivers a loaded bitmap, or the failure, to a listener.
 */
public final class CallbackTarget extends CustomTarget<Bitmap> {
    private final BitmapLoadListener listener;

    public CallbackTarget(BitmapLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        listener.onLoaded(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The error drawable is not passed on.
        listener.onFailed();
    }

    /**
     * The target keeps no bitmap, so clearing has nothing to drop here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
