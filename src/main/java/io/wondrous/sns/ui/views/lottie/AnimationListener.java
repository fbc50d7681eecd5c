package io.wondrous.sns.ui.views.lottie;

import sns.anim.scene.data.AnimationMedia;
import androidx.annotation.NonNull;

import com.airbnb.lottie.model.Marker;

/**
 * This is the Animation lifecycle callback
 *
 * {@link #onAnimationQueued(AnimationMedia)} is invoked when the animation is added to the queue
 * {@link #onAnimationStarted(AnimationMedia)} is invoked when the animation starts playing
 * {@link #onAnimationEnded(AnimationMedia, boolean)} is invoked when the animation has completed or cancelled
 * {@link #onAnimationFailed(AnimationMedia, Throwable)} is invoked when the animation initialization has failed
 *
 * Optional markers {@link Marker} may be provided on animation resources.
 * These markers indicate certain anchor frames and at what time they occur. These markers are
 * exposed via {@link #onFrameMarkerStart(AnimationMedia, Marker, float)}
 * and {@link #onFrameMarkerEnd(AnimationMedia, Marker, float)}. The start and end
 * represent as a `percent` (0-1) of the animation duration when the animation frame is supposed to start/end
 * playing
 */
public interface AnimationListener {
    /**
     * We have started playing the animation
     */
    void onAnimationStarted(@NonNull AnimationMedia media);

    /**
     * The animation (and/or its sound) have ended (either naturally or via a cancellation)
     */
    void onAnimationEnded(@NonNull AnimationMedia media, boolean cancelled);

    /**
     * Called when playback reaches the start of a marker. percent is the 0-1 fraction of the
     * animation duration at which that marker begins.
     */
    void onFrameMarkerStart(@NonNull AnimationMedia media, @NonNull Marker marker, float percent);

    /**
     * Counterpart of onFrameMarkerStart. percent is the 0-1 fraction of the duration at which the
     * marker's frames end.
     */
    void onFrameMarkerEnd(@NonNull AnimationMedia media, @NonNull Marker marker, float percent);

    /**
     * An exception occurred while trying to start the animation
     */
    void onAnimationFailed(@NonNull AnimationMedia media, @NonNull Throwable e);

    /**
     * The animation has been queued
     */
    void onAnimationQueued(@NonNull AnimationMedia media);
}
