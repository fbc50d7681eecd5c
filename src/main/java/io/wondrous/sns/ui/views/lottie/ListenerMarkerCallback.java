/*
 * Ties one SnsAnimationView to the AnimationDisplay that owns it. Each end, cancel or failure
 * clears the display's isAnimating flag. Every event passes to the current AnimationListener if
 * one is set. A finish or a failure then asks the display to play its next queued request, but a
 * cancel does not, so the queue moves on only after media ends by itself or fails.
 */
package io.wondrous.sns.ui.views.lottie;

import sns.anim.scene.data.AnimationMedia;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.model.Marker;

/**
 * Forwards the view's events to the listener of the request an {@link AnimationDisplay} plays, and
 * moves the display on to the next request.
 */
public class ListenerMarkerCallback implements AnimationViewCallbacks {

    public final AnimationDisplay display;

    /**
     * When null, the display still plays sounds and moves through its queue, but no listener is
     * told.
     */
    @Nullable
    public AnimationListener callbacks;

    public ListenerMarkerCallback(AnimationDisplay display) {
        this.display = display;
    }

    @Override
    public void onAnimationMediaStart(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media) {
        if (callbacks != null) {
            callbacks.onAnimationStarted(media);
        }
        // Sound needs both the display's switch and a sound URI on the media.
        if (display.soundEnabled && media.getSoundUri() != null) {
            display.soundManager.playSound(media.getSoundUri());
        }
    }

    @Override
    public void onAnimationMediaEnd(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media) {
        // Cleared before playNext, which returns at once while an animation runs.
        display.isAnimating = false;
        if (callbacks != null) {
            callbacks.onAnimationEnded(media, false);
        }
        display.playNext();
    }

    @Override
    public void onAnimationMediaCancel(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media) {
        display.isAnimating = false;
        // While cancelAll runs, it removes the view itself.
        if (!display.cancelling) {
            try {
                // A cancelled view is taken out of the display here. An exception from the removal
                // is logged and not thrown, so the listener below is still told.
                display.removeView(animationView);
            } catch (Exception e) {
                display.logger.trackException(e);
            }
        }
        if (callbacks != null) {
            callbacks.onAnimationEnded(media, true);
        }
    }

    @Override
    public void onAnimationMediaFail(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media,
            @NonNull Throwable e) {
        // Unlike a cancel, a failure moves the queue on just as a finish does, so one bad media
        // does not hold up the rest.
        display.isAnimating = false;
        display.logger.trackException(e);
        if (callbacks != null) {
            callbacks.onAnimationFailed(media, e);
        }
        display.playNext();
    }

    @Override
    public void onAnimationMarkerStart(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media,
            @NonNull Marker marker, float frame) {
        if (callbacks != null) {
            // The frame passed on is the view's progress fraction, not the frame the view reported
            // for the marker.
            callbacks.onFrameMarkerStart(media, marker, animationView.getProgress());
        }
    }

    @Override
    public void onAnimationMarkerEnd(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media,
            @NonNull Marker marker, float frame) {
        if (callbacks != null) {
            callbacks.onFrameMarkerEnd(media, marker, animationView.getProgress());
        }
    }
}
