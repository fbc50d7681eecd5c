package io.wondrous.sns.ui.views.lottie;

/**
 * Told when a display manager has played every queued animation.
 */
public interface OnAnimationsQueueEmptyListener {

    void onAnimationsQueueEmpty();
}
