/*
 * Declares the whole-media events an SnsAnimationView sends to the callback set with setCallback,
 * plus the frame marker events that reach it through the view's marker path.
 */
package io.wondrous.sns.ui.views.lottie;

import sns.anim.scene.data.AnimationMedia;
import androidx.annotation.NonNull;

import com.airbnb.lottie.model.Marker;

/**
 * Playback events of the media a {@link SnsAnimationView} is playing.
 */
public interface AnimationViewCallbacks {

    /**
     * SnsAnimationView sends this when play begins, before the composition loads, so media that
     * then fails has still had a start.
     */
    void onAnimationMediaStart(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media);

    /**
     * SnsAnimationView sends this once per media, after the last part of a sequence ends.
     */
    void onAnimationMediaEnd(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media);

    /**
     * SnsAnimationView sends this from cancelAnimation, and only when media was playing.
     */
    void onAnimationMediaCancel(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media);

    /**
     * Sent for an unsupported media type or a failed composition load; no end follows it.
     */
    void onAnimationMediaFail(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media, @NonNull Throwable e);

    void onAnimationMarkerStart(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media,
            @NonNull Marker marker, float frame);

    void onAnimationMarkerEnd(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media,
            @NonNull Marker marker, float frame);
}
