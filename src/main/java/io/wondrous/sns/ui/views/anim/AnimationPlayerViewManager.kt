/*
 * Keeps at most one Lottie view and one Rive view, building each lazily through the factory and
 * reusing it for later media of the same kind. Each configuration setter pushes its value to any
 * cached view and to the factory, so views built later match. The caller picks the current view
 * through setCurrentAnimationView, because getOrCreateAnimationView never changes it. Until it is
 * set, isAnimating returns false and clear, cancel and listener removal do nothing.
 */
package io.wondrous.sns.ui.views.anim

import android.content.Context
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.LottieAnimationMedia
import io.wondrous.sns.ui.views.lottie.RiveAnimationMedia
import io.wondrous.sns.ui.views.lottie.SequenceAnimationMedia
import io.wondrous.sns.ui.views.lottie.SnsAnimationView
import sns.file.loader.FileLoader

class AnimationPlayerViewManager(private val factory: AnimationPlayerViewFactory) {

    private var lottieAnimationView: SnsAnimationPlayerView<AnimationMedia>? = null
    private var riveAnimationView: SnsAnimationPlayerView<AnimationMedia>? = null
    private var currentAnimationView: SnsAnimationPlayerView<AnimationMedia>?  = null

    /**
     * A sequence is routed by its first media, so it reuses the view for that media's kind. For
     * example, a sequence starting with Lottie media returns the cached Lottie view.
     */
    fun getOrCreateAnimationView(context: Context, media: AnimationMedia): SnsAnimationPlayerView<AnimationMedia> {
        return when (media) {
            is SequenceAnimationMedia -> getOrCreateAnimationView(context, media.getFirstMedia())
            is LottieAnimationMedia -> lottieAnimationView ?: factory.createAnimationView(context, media).also { lottieAnimationView = it }
            is RiveAnimationMedia -> riveAnimationView ?: factory.createAnimationView(context, media).also { riveAnimationView = it }
            else -> error("Unsupported media type: $media")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setCurrentAnimationView(view: SnsAnimationPlayerView<in AnimationMedia>) {
        currentAnimationView = view as SnsAnimationPlayerView<AnimationMedia>
    }

    fun isAnimating(): Boolean = currentAnimationView?.isAnimating() ?: false

    fun clear() {
        currentAnimationView?.clear()
    }

    fun cancelAnimation() {
        currentAnimationView?.cancelAnimation()
    }

    /**
     * Nulling the cached views after destroying them makes the next getOrCreateAnimationView build
     * fresh ones through the factory.
     */
    fun destroy() {
        lottieAnimationView?.destroy()
        riveAnimationView?.destroy()
        lottieAnimationView = null
        riveAnimationView = null
        currentAnimationView = null
    }

    fun removeAllAnimatorListeners() {
        currentAnimationView?.removeAllAnimationListeners()
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        lottieAnimationView?.setImageLoader(imageLoader)
        riveAnimationView?.setImageLoader(imageLoader)
        factory.setImageLoader(imageLoader)
    }

    /**
     * Adds the listener to cached views rather than replacing theirs. A null argument leaves
     * cached views as they are but makes later views fall back to the factory's default listener.
     */
    fun setAnimationListener(animationListener: SnsAnimationView.AnimationListener?) {
        animationListener?.let { listener ->
            lottieAnimationView?.addAnimationListener(listener)
            riveAnimationView?.addAnimationListener(listener)
        }

        factory.setAnimationListener(animationListener)
    }

    fun setRepeatCount(repeatCount: Int) {
        lottieAnimationView?.setRepeatCount(repeatCount)
        riveAnimationView?.setRepeatCount(repeatCount)
        factory.setRepeatCount(repeatCount)
    }

    /**
     * Only the Rive view takes a file loader, because Lottie views are never given one.
     */
    fun setFileLoader(fileLoader: FileLoader) {
        riveAnimationView?.setFileLoader(fileLoader)
        factory.setFileLoader(fileLoader)
    }
}
