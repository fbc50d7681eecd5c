/*
 * Pools Lottie and Rive player views. It reuses an unbound pooled view before asking
 * AnimationPlayerViewFactory for a new one, and it records which view is bound to each media. The
 * setters push settings both to the pooled views and to the factory, so later views match.
 * Playback controls act only on bound views, while destroy tears down every pooled view and
 * empties all three collections.
 */
package sns.anim

import android.content.Context
import io.wondrous.sns.ImageLoader
import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.LottieAnimationMedia
import sns.anim.scene.data.RiveAnimationMedia
import sns.file.loader.FileLoader

class AnimationPlayerViewManager(
    private val factory: AnimationPlayerViewFactory
) {
    /**
     * Holds every Lottie view this manager has created, bound or not. The set keeps insertion
     * order, so reuse picks the oldest unbound view.
     */
    private val lottieAnimationViews = mutableSetOf<SnsAnimationPlayerView<AnimationMedia>>()
    private val riveAnimationViews = mutableSetOf<SnsAnimationPlayerView<AnimationMedia>>()
    /**
     * Maps each media to its view, matched by media equality. A pooled view counts as free only
     * when it is not among these values, and entries are removed only by destroy.
     */
    private val currentAnimationViews = mutableMapOf<AnimationMedia, SnsAnimationPlayerView<AnimationMedia>>()

    fun cancelAnimation() {
        currentAnimationViews.forEach { (_, view) ->
            view.cancelAnimation()
        }
    }

    fun clear() {
        currentAnimationViews.forEach { (_, view) ->
            view.clear()
        }
    }

    fun destroy() {
        lottieAnimationViews.forEach { it.destroy() }
        riveAnimationViews.forEach { it.destroy() }

        lottieAnimationViews.clear()
        riveAnimationViews.clear()
        currentAnimationViews.clear()
    }

    /**
     * Returns the view already bound to this media. Otherwise it takes the first free pooled view
     * of the matching kind, or creates and pools a new one, then binds it. For example, with
     * Lottie views A (bound to m1) and B (free), asking for m2 binds and returns B, and asking for
     * m1 returns A again. Any other media type throws.
     */
    fun getOrCreateAnimationView(context: Context, media: AnimationMedia): SnsAnimationPlayerView<AnimationMedia> =
        currentAnimationViews[media] ?: when (media) {
            is LottieAnimationMedia -> {
                lottieAnimationViews.firstOrNull { it !in currentAnimationViews.values }
                    ?: factory.createAnimationView(context, media).also(lottieAnimationViews::add)
            }
            is RiveAnimationMedia -> {
                riveAnimationViews.firstOrNull { it !in currentAnimationViews.values }
                    ?: factory.createAnimationView(context, media).also(riveAnimationViews::add)
            }
            else -> error("${media::class.java.name} should not create animation views directly; " +
                "their individual media should do it")
        }.also {
            currentAnimationViews[media] = it
        }

    fun isAnimating(): Boolean {
        return currentAnimationViews.isNotEmpty() && currentAnimationViews.any { (_, view) -> view.isAnimating() }
    }

    fun removeAllAnimatorListeners() {
        currentAnimationViews.forEach { (_, view) -> view.removeAllAnimationListeners() }
    }

    fun setAnimationListener(animationListener: SnsAnimationView.AnimationListener?) {
        // Listeners are added, not replaced, so repeated calls stack them on pooled views. Passing
        // null adds nothing and only clears the factory's choice, so new views get the default
        // listener.
        if (animationListener != null) {
            lottieAnimationViews.forEach { it.addAnimationListener(animationListener) }
            riveAnimationViews.forEach { it.addAnimationListener(animationListener) }
        }
        factory.setAnimationListener(animationListener)
    }

    fun setAnimationViewCallbacks(callbacks: AnimationMarkerCallback?) {
        // Only Lottie views take marker callbacks, which matches what the factory does.
        lottieAnimationViews.forEach { it.setAnimationViewCallback(callbacks) }
        factory.setAnimationViewCallbacks(callbacks)
    }

    fun setFileLoader(fileLoader: FileLoader) {
        // Only Rive views take a file loader. This call also sets the factory's lateinit loader,
        // which must happen before the first Rive view is created.
        riveAnimationViews.forEach { it.setFileLoader(fileLoader) }
        factory.setFileLoader(fileLoader)
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        // Goes to pooled views of both kinds, although the factory passes it only to new Lottie
        // views.
        lottieAnimationViews.forEach { it.setImageLoader(imageLoader) }
        riveAnimationViews.forEach { it.setImageLoader(imageLoader) }
        factory.setImageLoader(imageLoader)
    }

    fun setRepeatCount(repeatCount: Int) {
        lottieAnimationViews.forEach { it.setRepeatCount(repeatCount) }
        riveAnimationViews.forEach { it.setRepeatCount(repeatCount) }
        factory.setRepeatCount(repeatCount)
    }
}
