/*
 * Holds the center layer of a live-indicator LayerDrawable and applies animated alpha values to
 * it, redrawing only that layer's area of the parent view. LiveIconAppearance creates and clears
 * the animator field.
 */
package com.obbevio.view.user;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.obbevio.R;

public class LiveAnimator {
    public Drawable centerLayer;
    public final View parentView;
    public ValueAnimator animator;

    /**
     * Throws a RuntimeException unless the drawable is a LayerDrawable containing the center pulse
     * layer id.
     */
    public LiveAnimator(Drawable drawable, View parentView) {
        this.parentView = parentView;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            centerLayer = layers.findDrawableByLayerId(R.id.stream_live_pulse_layer_center);
            if (centerLayer == null) {
                throw new RuntimeException("Can't find layer to animate");
            }
        } else {
            throw new RuntimeException("Live stream drawable should be a LayerDrawable");
        }
    }

    public void updateAlpha(ValueAnimator valueAnimator) {
        // Expects an integer-valued animator, here ranging from 1 to 255.
        centerLayer.setAlpha((int) valueAnimator.getAnimatedValue());
        parentView.invalidate(centerLayer.getBounds());
    }
}
