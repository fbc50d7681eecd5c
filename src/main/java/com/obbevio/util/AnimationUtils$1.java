package com.obbevio.util;

import android.animation.Animator;
import android.view.View;

import com.obbevio.view.animation.AnimatorListener;

public class AnimationUtils$1 extends AnimatorListener {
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
