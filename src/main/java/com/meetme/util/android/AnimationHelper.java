package com.meetme.util.android;

import android.animation.Animator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

public final class AnimationHelper {

    private AnimationHelper() {
    }

    /**
     * False when the user turned animations off in the system settings (animator duration scale 0).
     */
    public static boolean areAnimationsEnabled(@NonNull Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    /** Fades the view to the given visibility over duration milliseconds. */
    @NonNull
    public static Animator fade(long duration, int visibility, @NonNull View view) {
        return Animations.createFadeAnimator(visibility, view, duration);
    }
}
