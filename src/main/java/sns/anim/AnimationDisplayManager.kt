package sns.anim

import android.content.Context
import android.graphics.Rect
import android.view.View
import callback.AnimationCallback
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.logger.SnsLogger
import sns.anim.lottie.SnsLottieAnimationView
import sns.anim.scene.data.AnimationMedia
import sns.file.loader.FileLoader
import sns.sound.manager.SoundManager
import java.util.PriorityQueue
import javax.inject.Inject

/**
 * Plays animations one at a time over some other content, in the natural order of their media,
 * and tells each one's [AnimationCallback] when it starts, ends or fails; a media's sound is fetched
 * when it is queued, played when it starts and muted when the display is cleared or hidden.
 * Subclasses put the views on their display.
 */
abstract class AnimationDisplayManager(private val context: Context) {

    @Inject
    lateinit var logger: SnsLogger

    @Inject
    lateinit var fileLoader: FileLoader

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var soundManager: SoundManager

    /** Nothing is drawn inside this rect of the Lottie view. */
    var clearClippingRect: Rect = Rect()

    /** The Lottie view that played last, if any. */
    var animationView: SnsLottieAnimationView? = null
        private set

    private class Request(val media: AnimationMedia, val callback: AnimationCallback) : Comparable<Request> {
        override fun compareTo(other: Request): Int = media.compareTo(other.media)
    }

    private val requestQueue = PriorityQueue<Request>()
    private var current: Request? = null
    private var hidden = false

    private val viewManager = AnimationPlayerViewManager(AnimationPlayerViewFactory(object : SnsAnimationView.AnimationListener {
        override fun onAnimationEnd(view: SnsAnimationPlayerView<*>) {
            val request = current ?: return
            current = null
            request.callback.onAnimationEnded(request.media, requestQueue.isEmpty())
            playNext()
        }

        override fun onAnimationFail(view: SnsAnimationPlayerView<*>, error: Throwable) {
            val request = current ?: return
            current = null
            logger.trackException(error)
            request.callback.onAnimationFailed(request.media, error)
            playNext()
        }
    }))

    init {
        SnsAnimationComponent.from(context).inject(this)
        viewManager.setFileLoader(fileLoader)
        viewManager.setImageLoader(imageLoader)
    }

    /** Puts [view] on the display. */
    abstract fun attachView(view: View)

    /** Takes [view] off the display. */
    abstract fun removeView(view: View)

    /** Plays [animation] now, or when those before it have played. */
    fun play(animation: AnimationMedia, callback: AnimationCallback) {
        animation.soundUri?.let { soundManager.prefetchSound(it) }
        requestQueue.add(Request(animation, callback))
        if (current == null && !hidden) {
            playNext()
        }
    }

    private fun playNext() {
        if (hidden) return
        val request = requestQueue.poll() ?: return
        current = request
        val view = viewManager.getOrCreateAnimationView(context, request.media)
        val lottieView = (view as View) as? SnsLottieAnimationView
        if (lottieView != null) {
            animationView = lottieView
            lottieView.setClearClippingRect(clearClippingRect)
        }
        attachView(view)
        request.callback.onAnimationStarted(request.media)
        request.media.soundUri?.let { soundManager.playSound(it) }
        view.playGiftAnimation(request.media)
    }

    /** Drops the waiting animations and stops the one playing. */
    fun clear() {
        requestQueue.clear()
        current = null
        viewManager.cancelAnimation()
        viewManager.clear()
        soundManager.muteCurrentSound()
    }

    /** Plays the animations that waited while hidden. */
    fun show() {
        hidden = false
        if (current == null) {
            playNext()
        }
    }

    /** Stops the one playing; the waiting ones wait until [show]. */
    fun hide() {
        hidden = true
        current = null
        viewManager.cancelAnimation()
        soundManager.muteCurrentSound()
    }

    /** Stops everything and lets go of the views; the manager is not used afterwards. */
    fun release() {
        clear()
        animationView?.let { removeView(it) }
        animationView = null
        viewManager.destroy()
    }
}
