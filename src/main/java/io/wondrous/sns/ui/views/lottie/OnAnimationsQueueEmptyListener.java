package io.wondrous.sns.ui.views.lottie;

/**
 * Told when an {@link AnimationsDisplayManager} has played every queued animation.
 */
public interface OnAnimationsQueueEmptyListener {

    void onAnimationsQueueEmpty();
}
