package com.meetme.util.android;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

public final class ViewAnimations {

    private ViewAnimations() {
    }

    /** Fades the view in or out to the given visibility over duration milliseconds. */
    @NonNull
    public static Animator animateVisibility(long duration, int visibility, @NonNull View view) {
        return Animations.createFadeAnimator(visibility, view, duration);
    }
}
