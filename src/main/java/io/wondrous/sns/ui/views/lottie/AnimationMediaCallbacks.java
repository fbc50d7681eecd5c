/*
 * Gives every AnimationListener method an empty default, so a caller of an animation queue
 * overrides only the events it needs. The two-argument end passes to the one-argument end without
 * the cancelled flag.
 */
package io.wondrous.sns.ui.views.lottie;

import sns.anim.scene.data.AnimationMedia;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.model.Marker;

/**
 * Lifecycle of one enqueued media; every method does nothing unless overridden. An end, whether
 * finished or cancelled, comes to {@link #onAnimationEnded(AnimationMedia)}.
 */
public interface AnimationMediaCallbacks extends AnimationListener {

    @Override
    default void onAnimationQueued(@NonNull AnimationMedia media) {
    }

    @Override
    default void onAnimationStarted(@NonNull AnimationMedia media) {
    }

    /**
     * Override this to handle finished and cancelled ends alike. Override the two-argument form
     * instead to tell them apart.
     */
    default void onAnimationEnded(@NonNull AnimationMedia media) {
    }

    @Override
    default void onAnimationEnded(@NonNull AnimationMedia media, boolean cancelled) {
        // The cancelled flag stops here, so the one-argument form can't see it.
        onAnimationEnded(media);
    }

    @Override
    default void onAnimationFailed(@NonNull AnimationMedia media, @Nullable Throwable t) {
    }

    @Override
    default void onFrameMarkerStart(@NonNull AnimationMedia media, @NonNull Marker marker, float frame) {
    }

    @Override
    default void onFrameMarkerEnd(@NonNull AnimationMedia media, @NonNull Marker marker, float frame) {
    }
}
