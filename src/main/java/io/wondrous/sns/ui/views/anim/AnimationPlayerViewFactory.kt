/*
 * Builds Lottie or Rive player views for a given media and configures each new view from settings
 * stored in this factory. The setters only record values, so they affect views created afterwards
 * and not views already returned. Rive views get the file loader, while Lottie views get the image
 * loader.
 */
package io.wondrous.sns.ui.views.anim

import android.content.Context
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ui.views.anim.lottie.SnsLottieAnimationView
import io.wondrous.sns.ui.views.anims.rive.SnsRiveAnimationView
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.LottieAnimationMedia
import io.wondrous.sns.ui.views.lottie.RiveAnimationMedia
import io.wondrous.sns.ui.views.lottie.SnsAnimationView
import sns.file.loader.FileLoader

class AnimationPlayerViewFactory(
    private val defaultAnimationListener: SnsAnimationView.AnimationListener
) {
    /**
     * This is lateinit, so creating a Rive view before setFileLoader has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileLoader: FileLoader
    private var imageLoader: ImageLoader? = null
    /**
     * When this is null, new views get the listener passed to the constructor.
     */
    private var animationListener: SnsAnimationView.AnimationListener? = null
    private var repeatCount: Int = 0

    /**
     * The cast is needed because each concrete view is typed to its own media subtype. Any other
     * media type fails here with IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    fun createAnimationView(context: Context, media: AnimationMedia): SnsAnimationPlayerView<AnimationMedia> {
        return when (media) {
            is LottieAnimationMedia -> createLottieView(context) as SnsAnimationPlayerView<AnimationMedia>
            is RiveAnimationMedia -> createRiveView(context) as SnsAnimationPlayerView<AnimationMedia>
            else -> error("Unsupported media type: $media")
        }
    }

    /**
     * Lottie views receive the image loader but never the file loader.
     */
    private fun createLottieView(context: Context): SnsLottieAnimationView {
        return SnsLottieAnimationView(context).apply {
            setImageLoader(this@AnimationPlayerViewFactory.imageLoader)
            addAnimationListener(this@AnimationPlayerViewFactory.animationListener ?: defaultAnimationListener)
            setRepeatCount(this@AnimationPlayerViewFactory.repeatCount)
        }
    }

    private fun createRiveView(context: Context): SnsRiveAnimationView {
        return SnsRiveAnimationView(context).apply {
            addAnimationListener(this@AnimationPlayerViewFactory.animationListener ?: defaultAnimationListener)
            setRepeatCount(this@AnimationPlayerViewFactory.repeatCount)
            setFileLoader(this@AnimationPlayerViewFactory.fileLoader)
        }
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    fun setFileLoader(fileLoader: FileLoader) {
        this.fileLoader = fileLoader
    }

    fun setAnimationListener(animationListener: SnsAnimationView.AnimationListener?) {
        this.animationListener = animationListener
    }

    fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }
}
