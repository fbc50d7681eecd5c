package com.obbevio.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationUtils$1 extends AnimatorListenerAdapter {
    public final View view;

    public AnimationUtils$1(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 8 is View.GONE, so the view leaves the layout once the animation ends.
        this.view.setVisibility(8);
    }
}
