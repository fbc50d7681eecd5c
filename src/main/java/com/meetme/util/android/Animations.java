package com.meetme.util.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Fades and view animation helpers.
 */
public final class Animations {

    private static final long DEFAULT_FADE_DURATION = 300L;

    private Animations() {
    }

    /**
     * An alpha animator that fades the view in when visibility is {@link View#VISIBLE} (making it
     * visible at the start), else fades it out and applies the visibility at the end.
     */
    @NonNull
    public static ObjectAnimator createFadeAnimator(final int visibility, @NonNull final View view, long duration) {
        final boolean show = visibility == View.VISIBLE;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, show ? 1f : 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (show) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    view.setVisibility(visibility);
                }
            }
        });
        return animator;
    }

    /** Fades all the views together with the default duration. */
    @NonNull
    public static AnimatorSet createFadeAnimator(int visibility, @NonNull View... views) {
        List<Animator> animators = new ArrayList<>(views.length);
        for (View view : views) {
            animators.add(createFadeAnimator(visibility, view, DEFAULT_FADE_DURATION));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    /** Cancels the view animation running on the view, if any. */
    public static void cancelAnimation(@NonNull View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    /** Cancels and detaches the view's animation. */
    public static void clear(@NonNull View view) {
        cancelAnimation(view);
        view.clearAnimation();
    }

    /** An {@link Animation.AnimationListener} whose callbacks do nothing unless overridden. */
    public abstract static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
