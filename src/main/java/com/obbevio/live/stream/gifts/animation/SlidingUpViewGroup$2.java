package com.obbevio.live.stream.gifts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End listener that only lowers activeCount and leaves the view as it is.
 */
public class SlidingUpViewGroup$2 extends AnimatorListenerAdapter {
    public final SlidingUpViewGroup owner;

    public SlidingUpViewGroup$2(SlidingUpViewGroup owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.activeCount--;
    }
}
