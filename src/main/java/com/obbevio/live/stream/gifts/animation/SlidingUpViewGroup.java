/*
 * Base for a vertical gift list whose subclasses implement showGift, with shared state for slide
 * animations: activeCount, which the two end listeners lower, and currentGift. HideEndListener
 * also resets the hidden view for reuse and drops its gift from the owner's shownGifts.
 */
package com.obbevio.live.stream.gifts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public abstract class SlidingUpViewGroup extends LinearLayout {

    /**
     * Two seconds, that is 2000 ms.
     */
    public final static long DURATION = TimeUnit.SECONDS.toMillis(2);

    /**
     * Running animation count, decremented by the end listeners HideEndListener and ShowEndListener.
     */
    public int activeCount;

    public GiftItemInfo currentGift = null;

    public SlidingUpViewGroup(Context context) {
        super(context);
    }

    public SlidingUpViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void showGift(View v, GiftItemInfo gift);

    /**
     * Handles the end of a hide animation; the view's tag must hold the GiftItemInfo it showed.
     */
    public static class HideEndListener extends AnimatorListenerAdapter {
        public final SlidingUpViewGroup owner;
        public final View view;

        public HideEndListener(SlidingUpViewGroup owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The owner must be an AnimatedGiftsView and the tag must be non-null, or the cast or
            // the getKey call throws.
            GiftItemInfo gift = (GiftItemInfo) view.getTag();
            ((AnimatedGiftsView) owner).shownGifts.remove(gift.getKey());
            // INVISIBLE keeps the slot's space; translations and the tag are cleared so the view
            // can be reused.
            view.setVisibility(View.INVISIBLE);
            view.setTranslationY(0);
            view.setTranslationX(0);
            view.setTag(null);
            owner.activeCount--;
        }
    }

    /**
     * Only lowers the count and leaves the shown view as it is.
     */
    public static class ShowEndListener extends AnimatorListenerAdapter {
        public final SlidingUpViewGroup owner;

        public ShowEndListener(SlidingUpViewGroup owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            owner.activeCount--;
        }
    }
}
