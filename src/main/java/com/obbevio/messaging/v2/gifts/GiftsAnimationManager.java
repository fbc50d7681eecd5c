/*
 * Plays gift animations in a window-level Lottie layer, one after another from a queue.
 * showGiftAnimation makes the layer visible and enqueues media built from the gift's Lottie and
 * sound URLs. When the display manager reports its queue empty, the listener hides the layer
 * again. finishAnimations cancels everything and reports whether anything was pending. After
 * destroyed is set, every method except hasQueuedAnimations throws.
 */
package com.obbevio.messaging.v2.gifts;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.messaging.model.GiftProduct;

import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.views.lottie.OnAnimationsQueueEmptyListener;
import sns.anim.scene.data.LottieAnimationMedia;
import io.wondrous.sns.ui.views.lottie.WindowAnimationsDisplayManager;

public class GiftsAnimationManager {

    public AnimationsDisplayManager displayManager;
    @Nullable
    public OnAnimationsQueueEmptyListener queueEmptyListener = this::hide;

    public boolean destroyed;


    public GiftsAnimationManager(FragmentActivity fragmentActivity) {
        displayManager = new WindowAnimationsDisplayManager(fragmentActivity);
        // Field initializers run before the constructor body, so the listener is already set here;
        // the reference is copied once, so reassigning the field later does not reach the display
        // manager.
        displayManager.queueEmptyListener = queueEmptyListener;
    }

    public final void checkNotDestroyed() {
        if (destroyed) {
            throw new IllegalStateException("Calling method after object has been destroyed");
        }
    }

    public boolean finishAnimations() {
        checkNotDestroyed();
        // Read before cancelAll, because cancelling clears the queue and the result would no
        // longer reflect what was pending.
        boolean wereQueuedAnimations = hasQueuedAnimations();
        displayManager.cancelAll();
        return wereQueuedAnimations;
    }

    public void hide() {
        checkNotDestroyed();
        displayManager.setAnimationVisibility(View.GONE);
    }

    public boolean hasQueuedAnimations() {
        // Unlike the other methods, this one has no destroyed check.
        // an animation is either playing right now or still waiting in the queue
        return displayManager.animating || !displayManager.requestQueue.isEmpty();
    }

    public void showGiftAnimation(GiftProduct giftProduct) {
        checkNotDestroyed();
        // Gifts without a Lottie URL are skipped without changing the layer's visibility.
        if (giftProduct.getLottieUrl() == null) {
            return;
        }
        displayManager.setAnimationVisibility(View.VISIBLE);

        displayManager.enqueue(LottieAnimationMedia.Companion.fromUrl(giftProduct.getLottieUrl(), giftProduct.getSoundUrl()), null);
    }
}
