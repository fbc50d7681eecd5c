/*
 * Ties an Item to animation completion: when either a view Animation or an Animator ends, the same
 * finishTransform step marks the item's current transform FINISHED.
 */
package com.obbevio.meetme.game.swipestack;

import android.animation.Animator;
import android.view.animation.Animation;

import com.obbevio.meetme.game.swipestack.base.AnimationListenerAdapter;
import com.obbevio.meetme.game.swipestack.base.Item;
import com.obbevio.meetme.game.swipestack.base.Transform;

public class AnimateRequest extends AnimationListenerAdapter {

    public final Item item;

    public AnimateRequest(Item item) {
        this.item = item;
    }

    /**
     * Items without a transform are skipped, so an ending animation on an untransformed item
     * changes nothing.
     */
    public void finishTransform() {
        Transform transform = this.item.getTransform();
        if (transform != null) {
            transform.setState(Transform.State.FINISHED);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        finishTransform();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        finishTransform();
    }
}
