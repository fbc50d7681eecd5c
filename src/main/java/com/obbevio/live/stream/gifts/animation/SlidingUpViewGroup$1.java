package com.obbevio.live.stream.gifts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End listener that frees a gift view. The owner must be an AnimatedGiftsView and the view's tag a
 * GiftItemInfo, or the casts fail.
 */
public class SlidingUpViewGroup$1 extends AnimatorListenerAdapter {
    public final SlidingUpViewGroup owner;
    public final View view;

    public SlidingUpViewGroup$1(SlidingUpViewGroup owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GiftItemInfo gift = (GiftItemInfo) view.getTag();
        ((AnimatedGiftsView) owner).shownGifts.remove(gift.getKey());
        // INVISIBLE keeps the slot's space. Translation and tag are reset so the view can be
        // reused.
        view.setVisibility(View.INVISIBLE);
        view.setTranslationY(0);
        view.setTranslationX(0);
        view.setTag(null);
        owner.activeCount--;
    }
}
