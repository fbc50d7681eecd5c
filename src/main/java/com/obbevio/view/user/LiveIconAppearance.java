/*
 * Icon appearance whose drawable pulses: each load wraps the drawable in a LiveAnimator.
 * startAnimation runs an endless alpha animation on the drawable's center layer, which
 * stopAnimation or clear cancels.
 */
package com.obbevio.view.user;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public class LiveIconAppearance extends IconAppearance {
    @Nullable
    public LiveAnimator liveAnimator;

    public LiveIconAppearance(ViewGroup parent,
                              @DrawableRes int drawableResId,
                              int gravity,
                              int offsetX,
                              int offsetY) {
        super(parent, drawableResId, gravity, offsetX, offsetY);
    }

    @Override
    public void clear() {
        super.clear();
        stopAnimation();
    }

    @Override
    public Drawable loadDrawable(View view) {
        Drawable drawable = super.loadDrawable(view);
        // A fresh LiveAnimator per load; this throws unless the drawable is a LayerDrawable with
        // the pulse layer.
        liveAnimator = new LiveAnimator(drawable, mParentView);
        return drawable;
    }

    @Override
    public void startAnimation() {
        LiveAnimator liveAnimator = this.liveAnimator;
        // Does nothing before the first draw has loaded the drawable, or while an animator already
        // runs, so calling it on every draw starts only one.
        if (liveAnimator != null && liveAnimator.animator == null) {
            // Alpha climbs from 1 to 255 in 1000 ms and then reverses, so one full pulse takes 2
            // s.
            ValueAnimator animator = ValueAnimator.ofInt(1, 255);
            animator.addUpdateListener(animation -> liveAnimator.updateAlpha(animation));
            animator.setDuration(1000L);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            liveAnimator.animator = animator;
            animator.start();
        }
    }

    @Override
    public void stopAnimation() {
        if (liveAnimator != null) {
            if (liveAnimator.animator != null) {
                liveAnimator.animator.cancel();
                // Listeners are removed and the field is nulled so a later startAnimation builds a
                // new animator.
                liveAnimator.animator.removeAllUpdateListeners();
                liveAnimator.animator = null;
            }
        }
    }
}
