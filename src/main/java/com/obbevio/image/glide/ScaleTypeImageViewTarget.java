/*
 * A Glide bitmap target that switches the ImageView's scale type at each stage of a load. The
 * three types are fixed at construction, and each override sets its type and then lets the base
 * class put the drawable in place.
 */
package com.obbevio.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets the view's scale type for what it shows: the placeholder, the error image or the loaded
 * bitmap.
 */
public class ScaleTypeImageViewTarget extends BitmapImageViewTarget {
    /** The view tag key of the target. */
    public static final int ID = View.generateViewId();

    public final ImageView.ScaleType successScaleType;

    public final ImageView.ScaleType placeholderScaleType;

    public final ImageView.ScaleType errorScaleType;

    public ScaleTypeImageViewTarget(ImageView view, ImageView.ScaleType successScaleType,
            ImageView.ScaleType placeholderScaleType, ImageView.ScaleType errorScaleType) {
        super(view);
        this.successScaleType = successScaleType;
        this.placeholderScaleType = placeholderScaleType;
        this.errorScaleType = errorScaleType;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Set before super shows the placeholder, so the placeholder is never laid out with the
        // previous image's scale type.
        view.setScaleType(placeholderScaleType);
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Same order for the error drawable: the type first, then super.
        view.setScaleType(errorScaleType);
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Again set before super, which sets the bitmap and may run the transition.
        view.setScaleType(successScaleType);
        super.onResourceReady(resource, transition);
    }
}
