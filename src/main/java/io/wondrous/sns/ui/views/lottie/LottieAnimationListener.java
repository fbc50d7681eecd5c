package io.wondrous.sns.ui.views.lottie;

/**
 * Told when a display of queued animations has nothing left to play.
 */
public interface LottieAnimationListener {

    void onIdle();
}
