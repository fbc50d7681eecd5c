package io.wondrous.sns.ui.views.lottie;

import sns.anim.scene.data.AnimationMedia;
import sns.anim.scene.data.SequenceAnimationMedia;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.meetme.util.android.MainThreadCheck;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.logger.SnsLogger;
import sns.file.loader.FileLoader;
import sns.sound.manager.SnsSoundManager;

import java.util.PriorityQueue;

import javax.inject.Inject;

import dagger.internal.Preconditions;

/**
 * Base class for handling the display of Animations over some other content.
 *
 * @see WindowAnimationDisplay
 */
public abstract class AnimationDisplay {

    /**
     * No comparator is given, so play order follows AnimationPlayRequest's natural ordering, not
     * enqueue order. The capacity of 5 is only a starting size, and the queue grows as needed.
     */
    public final PriorityQueue<AnimationPlayRequest> requestQueue = new PriorityQueue<>(5);
    public final ListenerMarkerCallback animationCallback = new ListenerMarkerCallback(this);

    @Inject SnsLogger logger;
    @Inject SnsSoundManager soundManager;
    @Inject ImageLoader imageLoader;
    @Inject FileLoader fileLoader;

    public SnsAnimationView animationView;

    public boolean destroyed;

    public boolean isAnimating = false;
    public boolean hidden = false;

    // Set while the running animation is being cancelled
    public boolean cancelling = false;
    public boolean soundEnabled = true;
    public LottieAnimationListener idleListener;
    public Rect clipRect = new Rect();

    public AnimationDisplay(@NonNull Context context) {
        SnsDiComponent component = (SnsDiComponent) SnsLiveLookup.getSnsLive(context);
        this.logger = component.getTrackerSet();
        this.soundManager = component.soundManager();
        ImageLoader providedImageLoader = ((SnsAppModule) component.appModule).imageLoader;
        Preconditions.checkNotNull(providedImageLoader);
        this.imageLoader = providedImageLoader;
        this.fileLoader = (FileLoader) component.fileLoaderProvider.get();

        ensureNotDestroyed();
        MainThreadCheck.assertMainThread();

        if (this.animationView != null) {
            throw new IllegalStateException("Base Context has already been attached: " + this.animationView.getContext());
        }

        animationView = new SnsAnimationView(context);
        animationView.setId(View.generateViewId());
        // All view callbacks go through this one shared callback. playNext points it at the
        // current request's listener.
        animationView.setCallback(animationCallback);
        // Hide it until we have something in the queue
        animationView.setVisibility(View.GONE);
        animationView.setImageLoader(this.imageLoader);
        animationView.setFileLoader(this.fileLoader);
        animationView.setClearClippingRect(this.clipRect);

        // This runs from the base constructor, before any subclass constructor body or field
        // initializers. A subclass field set here must have no initializer, or the initializer
        // would overwrite it.
        onContextAttached(context);
    }

    /**
     * Notification that the base context has been attached. At this point, the AnimationView has been created
     * and can be packaged in a Window, or other representation. The {@link #attachView(SnsAnimationView)} method
     * will not be called until after this point in the call graph.
     *
     * @param context the context used for this AnimationView
     */
    public void onContextAttached(@NonNull Context context) {

    }

    /**
     * Attach the {@link SnsAnimationView} to the display.
     * This may be on the window, or another parent view
     */
    public abstract void attachView(@NonNull SnsAnimationView view);

    /**
     * Detach the SnsAnimationView from the display and removing it if attached to a View
     */
    public abstract void removeView(SnsAnimationView view);

    /**
     * Notification that we are cleaning up the view. Any remaining references to the window, or other
     * attached view should be cleaned up.
     */
    public abstract void detachView();

    public void ensureViewCreated() {
        ensureNotDestroyed();

        if (animationView == null) {
            throw new IllegalStateException("Calling method before AnimationView has been created");
        }
    }

    public final void ensureNotDestroyed() {
        if (destroyed) {
            throw new IllegalStateException("Calling method after object has been destroyed");
        }
    }

    public void onClipRectChanged(Rect rect) {

    }

    /**
     * Cancel all loaded and running animations.
     */
    public final void cancelAll() {
        ensureNotDestroyed();
        // The queue is emptied before cancelling, so nothing is left for a later playNext to
        // start.
        requestQueue.clear();
        if (animationView != null) {
            // Clear it out right away
            cancelling = true;
            animationView.cancelAnimation();
            cancelling = false;

            try {
                // A failure here is only logged, so the current sound is still muted afterwards.
                removeView(animationView);
            } catch (Exception e) {
                logger.trackException(e);
            }

            if (soundManager != null) {
                soundManager.muteCurrentSound();
            }
        }
    }

    /**
     * Cancel and clean up all views and references associated with this instance.
     * Once this has been called, no further methods should be called on this
     * instance.
     */
    public final void destroy() {
        if (animationView != null) {
            animationView.cancelAnimation();
            try {
                removeView(animationView);
            } catch (Exception e) {
                logger.trackException(e);
            }
        }

        idleListener = null;
        soundManager.destroy();
        soundManager = null;

        animationView.destroy();
        animationView = null;

        // This must come after removeView. The window subclass only removes its frame while
        // windowManager is set, and detachView clears it.
        detachView();

        // From here on, every guarded method throws IllegalStateException.
        destroyed = true;
    }

    public final void hide() {
        if (isAnimating) {
            animationView.cancelAnimation();
        }
        setVisibility(View.GONE);
        hidden = true;
        // Queued requests are kept. Resetting isAnimating lets show() start them again through
        // playNext.
        isAnimating = false;
    }

    public final void show() {
        hidden = false;
        setVisibility(View.VISIBLE);
        // Requests enqueued while hidden have been waiting and start here.
        if (!requestQueue.isEmpty()) {
            playNext();
        }
    }

    /**
     * Enqueue the animation to play as soon as others in the queue if any have finished and are no longer playing.
     *
     * If the request queue is empty, this will play immediately
     */
    public final void enqueue(@NonNull AnimationMedia media, @Nullable AnimationListener callbacks) {
        ensureNotDestroyed();

        if (media instanceof SequenceAnimationMedia) {
            // For a sequence, only the items' sounds are prefetched. The sequence's own sound URI
            // is not read.
            for (AnimationMedia item : ((SequenceAnimationMedia) media).getMedia()) {
                if (item.getSoundUri() != null) {
                    this.soundManager.prefetchSound(item.getSoundUri());
                }
            }
        } else {
            if (media.getSoundUri() != null) {
                this.soundManager.prefetchSound(media.getSoundUri());
            }
        }
        animationView.prefetchAnimation(media);

        if (callbacks != null) {
            // The listener hears "queued" before the request enters the queue, and so before any
            // "started".
            callbacks.onAnimationQueued(media);
        }

        requestQueue.add(new AnimationPlayRequest(media, callbacks));

        // While playing or hidden, the request just waits in the queue.
        if (!isAnimating && !hidden) {
            playNext();
        }
    }

    public final void playNext() {
        ensureViewCreated();
        // Only one animation plays at a time.
        if (isAnimating) {
            return;
        }

        PriorityQueue<AnimationPlayRequest> queue = requestQueue;
        if (!queue.isEmpty()) {
            try {
                animationView.setVisibility(View.VISIBLE);
                if (!ViewCompat.isAttachedToWindow(animationView)) {
                    attachView(animationView);
                }
            } catch (Exception e) {
                logger.trackException(e);
                // The request has not been removed yet and isAnimating is still false, so a later
                // playNext retries it.
                return;
            }

            // This is set before playback starts, so an enqueue made from inside a callback does
            // not start a second animation.
            isAnimating = true;
            AnimationPlayRequest request = queue.remove();
            AnimationListener callbacks = request.getCallbacks();
            // This may be null when the request was enqueued without a listener.
            animationCallback.callbacks = callbacks;
            animationView.playGiftAnimation(request.getMedia());
        } else {
            // Notify listener that view is about to disappear
            LottieAnimationListener idleListener = this.idleListener;
            if (idleListener != null) {
                idleListener.onIdle();
            }
        }
    }

    public final void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
        // Disabling mutes the current sound right away. Enabling does not bring it back.
        if (!enabled) {
            soundManager.muteCurrentSound();
        }
    }

    public final void setVisibility(int visibility) {
        // Only VISIBLE needs the view. Other values become a no-op after destroy.
        if (visibility == View.VISIBLE) {
            ensureViewCreated();
        }
        if (!destroyed && animationView != null) {
            animationView.setVisibility(visibility);
        }
    }
}
