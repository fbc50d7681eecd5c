package io.wondrous.sns.ui.views.lottie;

/**
 * Told when an {@link AnimationDisplay} has nothing left to play.
 */
public interface LottieAnimationListener {

    void onIdle();
}
