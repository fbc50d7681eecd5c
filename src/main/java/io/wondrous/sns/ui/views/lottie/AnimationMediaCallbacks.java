package io.wondrous.sns.ui.views.lottie;

import androidx.annotation.NonNull;

import com.airbnb.lottie.model.Marker;

/**
 * Lifecycle of one enqueued media; every method does nothing unless overridden.
 */
public interface AnimationMediaCallbacks {

    default void onAnimationQueued(@NonNull AnimationMedia media) {
    }

    default void onAnimationStarted(@NonNull AnimationMedia media) {
    }

    /**
     * The media finished or was cancelled.
     */
    default void onAnimationEnded(@NonNull AnimationMedia media) {
    }

    default void onAnimationFailed(@NonNull AnimationMedia media, Throwable t) {
    }

    default void onFrameMarkerStart(@NonNull AnimationMedia media, @NonNull Marker marker, float frame) {
    }

    default void onFrameMarkerEnd(@NonNull AnimationMedia media, @NonNull Marker marker, float frame) {
    }
}
