/*
 * Property-animation helpers: a staggered, endlessly repeating scale pulse over a layout's
 * children, a height animator that rewrites layout params each frame, and a listener that hides a
 * view when an animation ends.
 */
package com.obbevio.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public final class AnimationUtils {
    public static Animator createPulseAnimation(LinearLayout linearLayout) {
        AnimatorSet animation = new AnimatorSet();
        List<Animator> animations = new ArrayList<>();

        int size = linearLayout.getChildCount();

        for (int i = 0; i < size; i++) {
            final View circle = linearLayout.getChildAt(i);

            // Five evenly spaced keyframes over 2000 ms: grow from 0 to 1 in the first 500 ms,
            // hold for 1000 ms, shrink in the last 500 ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(circle, "scaleX", 0.0f, 1.0f, 1.0f, 1.0f, 0.0f);
            // Child i starts i x 400 ms late, e.g. the third child at 800 ms, which staggers the
            // circles.
            scaleX.setStartDelay(i * 400);
            scaleX.setDuration(2000);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.RESTART);

            animations.add(scaleX);
        }

        animation.setDuration(2000);
        animation.playTogether(animations);
        // The set repeats forever and is already running when returned, so the caller has to
        // cancel it to stop.
        animation.start();

        return animation;
    }

    public static ValueAnimator animateHeight(final View view, int from, int to) {
        // Returned unstarted with the default duration; the view must already have layout params
        // or the first update throws.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });

        return valueAnimator;
    }

    public static class HideOnAnimationEndListener extends AnimatorListenerAdapter {
        public final View view;

        public HideOnAnimationEndListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // onAnimationEnd also runs after a cancel, so a cancelled animation still hides the
            // view.
            this.view.setVisibility(View.GONE);
        }
    }
}
