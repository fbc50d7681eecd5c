/*
 * Base class that plays queued animations one at a time on a shared SnsAnimationView and leaves it
 * to subclasses to add that view to and remove it from the screen. enqueue prefetches sounds and
 * animation data, then adds a request. playNext takes the head request, attaches the view, routes
 * its callbacks through a single wrapper and starts playback. When a run ends, the wrapper calls
 * playNext again, which chains requests until the queue is empty and the empty-queue listener
 * fires. The flags animating, paused, cancelling and destroyed are shared between the manager and
 * the wrapper. Construction is checked to be on the main thread.
 */
package io.wondrous.sns.ui.views.lottie;

import sns.anim.scene.data.AnimationMedia;
import sns.anim.scene.data.SequenceAnimationMedia;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.model.Marker;
import com.meetme.util.android.Preconditions;

import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.logger.SnsLogger;

import sns.sound.manager.SnsSoundManager;

import java.util.PriorityQueue;
import java.util.Queue;

import javax.inject.Inject;

public abstract class AnimationsDisplayManager {

    @Inject
    public SnsSoundManager soundManager;
    @Inject
    public SnsLogger logger;

    /**
     * Set only by destroy; afterwards, checkNotDestroyed makes enqueue, cancelAll and playNext
     * throw.
     */
    public boolean destroyed;

    /**
     * A PriorityQueue created without a comparator, so requests leave in AnimationPlayRequest's
     * natural order rather than strictly first-in first-out; 5 is only the starting capacity.
     */
    public final Queue<AnimationPlayRequest> requestQueue = new PriorityQueue<>(5);
    /**
     * True from the moment playNext starts a request until the wrapper reports end, cancel or
     * failure, or until pause is called; while it is true, playNext returns at once.
     */
    public boolean animating = false;
    public boolean paused = false;
    /**
     * True only during cancelAll's cancelAnimation call, so a cancel callback raised then skips
     * its own detach.
     */
    public boolean cancelling = false;
    public SnsAnimationView animationView;

    public final AnimationViewCallbackWrapper callbackWrapper = new AnimationViewCallbackWrapper();

    @Nullable
    public OnAnimationsQueueEmptyListener queueEmptyListener;

    public AnimationsDisplayManager(@NonNull Context context) {
        // Injection must run first, because soundManager and logger are used by every later path,
        // including error logging.
        SnsLiveLookup.get(context).inject(this);
        checkNotDestroyed();
        Preconditions.checkMainThread();
        if (this.animationView != null) {
            throw new IllegalStateException(new StringBuilder("Base Context has already been attached: ")
                    .append(this.animationView.getContext()).toString());
        }
        this.animationView = new SnsAnimationView(context);
        this.animationView.setId(ViewCompat.generateViewId());
        this.animationView.setCallback(callbackWrapper);
        // The view stays hidden until playNext has a request to show.
        this.animationView.setVisibility(View.GONE);

        // Runs inside the base constructor, before any subclass field initializers. An override
        // must not read subclass fields, and a subclass field it assigns must have no initializer,
        // or the initializer would overwrite the value.
        onContextAttached(context);
    }

    @CallSuper
    public void onContextAttached(Context context) {
    }

    @CallSuper
    public void checkViewCreated() {
        checkNotDestroyed();
        if (animationView == null) {
            throw new IllegalStateException("Calling method before AnimationView has been created");
        }
    }

    @CallSuper
    public void checkNotDestroyed() {
        if (destroyed) {
            throw new IllegalStateException("Calling method after object has been destroyed");
        }
    }

    /**
     * Cancel the current animation and clear the queue
     */
    public void cancelAll() {
        checkNotDestroyed();
        requestQueue.clear();
        if (animationView != null) {
            // If cancelAnimation fires the cancel callback synchronously, this flag keeps that
            // callback from detaching, so the view is detached once, below.
            cancelling = true;
            animationView.cancelAnimation();
            cancelling = false;

            detachAnimationView();
        }
    }

    /**
     * Order matters: the view is cancelled and detached while the subclass container still exists,
     * and only then does releaseContainer drop it. destroyed is set last.
     */
    public final void destroy() {
        if (animationView != null) {
            animationView.cancelAnimation();
            detachAnimationView();
        }
        queueEmptyListener = null;
        soundManager.destroy();
        soundManager = null;
        animationView = null;
        releaseContainer();
        destroyed = true;
    }

    /**
     * Adds the animation view to the view hierarchy
     */
    @MainThread
    public abstract void addAnimationView(@NonNull SnsAnimationView animationView);

    /**
     * Removes the animation view from the view hierarchy
     */
    @MainThread
    public abstract void removeAnimationView(@NonNull SnsAnimationView animationView);

    /**
     * Give subclasses a chance to remove view or Window references
     */
    public abstract void releaseContainer();

    /**
     * Exceptions from the subclass removal are logged and not rethrown, so cancelAll and destroy
     * continue past a failed removal.
     */
    @MainThread
    public final void detachAnimationView() {
        try {
            removeAnimationView(animationView);
        } catch (Exception ex) {
            logger.trackException(ex);
        }
    }

    /**
     * Hides the view and stops the current run. paused then stops enqueue from starting playback
     * until resume.
     */
    public void pause() {
        if (animating) {
            animationView.cancelAnimation();
        }
        setAnimationVisibility(View.GONE);
        paused = true;
        animating = false;
    }

    public void resume() {
        paused = false;
        playNext();
    }

    public void enqueue(@NonNull AnimationMedia animationMedia,
            @Nullable AnimationMediaCallbacks callbacks) {
        checkNotDestroyed();
        // For a sequence, each child's sound is prefetched; the sequence's own sound URI is not
        // checked on this branch.
        if (animationMedia instanceof SequenceAnimationMedia) {
            SequenceAnimationMedia media = (SequenceAnimationMedia) animationMedia;
            for (AnimationMedia media1 : media.getMedia()) {
                if (media1.getSoundUri() != null) {
                    soundManager.prefetchSound(media1.getSoundUri());
                }
            }
        } else {
            if (animationMedia.getSoundUri() != null) {
                soundManager.prefetchSound(animationMedia.getSoundUri());
            }
        }
        animationView.prefetchAnimation(animationMedia);

        // onAnimationQueued fires before the request enters the queue, so it is reported even when
        // playback starts at once below.
        if (callbacks != null) {
            callbacks.onAnimationQueued(animationMedia);
        }
        AnimationPlayRequest request = new AnimationPlayRequest(animationMedia, callbacks);
        requestQueue.add(request);

        // Example: enqueue A while idle and A plays at once; enqueue B during A and B only waits;
        // when A ends, the wrapper's end callback calls playNext and B starts.
        if (!animating && !paused) {
            playNext();
        }
    }

    @MainThread
    public final void playNext() {
        checkViewCreated();
        if (animating) {
            return;
        }

        animationView.setImageDrawable(null);
        // If adding the view throws, the error is logged and the method returns with animating
        // still false and the request still queued, so a later playNext tries again.
        if (!requestQueue.isEmpty()) {
            try {
                animationView.setVisibility(View.VISIBLE);
                if (!ViewCompat.isAttachedToWindow(animationView)) {
                    addAnimationView(animationView);
                }
            } catch (Exception ex) {
                logger.trackException(ex);
                return;
            }

            animating = true;
            AnimationPlayRequest request = requestQueue.remove();
            // The wrapper holds one callback at a time, so it is replaced with each new request;
            // from here on, events are reported to that request's callbacks only.
            callbackWrapper.callback = (AnimationMediaCallbacks) request.getCallbacks();
            animationView.playGiftAnimation(request.getMedia());
        } else {
            animationView.setImageDrawable(null);
            if (queueEmptyListener != null) {
                queueEmptyListener.onAnimationsQueueEmpty();
            }
        }
    }

    /**
     * Base hook with an empty body; WindowAnimationsDisplayManager overrides it to size its
     * animation content.
     */
    @CallSuper
    public void updateMargins(Rect contentArea) {
    }

    public void setAnimationVisibility(int visibility) {
        // Only VISIBLE needs a live view and throws otherwise; other values are silently ignored
        // after destroy or before the view exists.
        if (visibility == View.VISIBLE) {
            checkViewCreated();
        }
        if (!destroyed && animationView != null) {
            animationView.setVisibility(visibility);
        }
    }

    /**
     * Adapts view events to the current request's AnimationMediaCallbacks and updates the
     * manager's flags; every forward to callback is skipped when it is null.
     */
    public class AnimationViewCallbackWrapper implements AnimationViewCallbacks {
        @Nullable
        public AnimationMediaCallbacks callback;

        @Override
        public void onAnimationMarkerStart(@NonNull SnsAnimationView animationView,
                @NonNull AnimationMedia media,
                @NonNull Marker marker, float frame) {
            if (callback != null) {
                // Passes the view's current progress, not the frame argument, to the media
                // callback.
                callback.onFrameMarkerStart(media, marker, animationView.getProgress());
            }
        }

        @Override
        public void onAnimationMarkerEnd(@NonNull SnsAnimationView animationView,
                @NonNull AnimationMedia media,
                @NonNull Marker marker, float frame) {
            if (callback != null) {
                callback.onFrameMarkerEnd(media, marker, animationView.getProgress());
            }
        }

        @Override
        public void onAnimationMediaCancel(@NonNull SnsAnimationView animationView, @NonNull AnimationMedia media) {
            // A cancel is reported to the media callbacks as onAnimationEnded. Like the failure
            // path, it does not call playNext, so the next request waits for a later enqueue or
            // resume.
            animating = false;
            if (!cancelling) {
                detachAnimationView();
            }
            if (callback != null) {
                callback.onAnimationEnded(media);
            }
        }

        @Override
        public void onAnimationMediaFail(@NonNull SnsAnimationView animationView,
                @NonNull AnimationMedia media, @NonNull Throwable e) {
            // Does not detach the view or call playNext; queued requests start on the next enqueue
            // or resume.
            animating = false;
            logger.trackException(e);
            if (callback != null) {
                callback.onAnimationFailed(media, e);
            }
        }

        @Override
        public void onAnimationMediaEnd(@NonNull SnsAnimationView animationView,
                @NonNull AnimationMedia media) {
            animating = false;
            if (callback != null) {
                callback.onAnimationEnded(media);
            }
            // Chains to the next queued request or, when the queue is empty, to the empty-queue
            // listener.
            playNext();
        }

        @Override
        public void onAnimationMediaStart(@NonNull SnsAnimationView animationView,
                @NonNull AnimationMedia media) {
            if (callback != null) {
                callback.onAnimationStarted(media);
            }

            if (media.getSoundUri() != null) {
                // Plays the sound that enqueue prefetched, at the moment the animation starts.
                soundManager.playSound(media.getSoundUri());
            }
        }
    }
}
