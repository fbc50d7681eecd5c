/*
 * Creates a Lottie or Rive player view for a given animation media and configures each new view
 * from settings held in mutable fields. The setters change only what later views receive; views
 * that already exist keep their settings. When no listener is set, views get the listener passed
 * to the constructor.
 */
package sns.anim

import android.content.Context
import io.wondrous.sns.ImageLoader
import sns.anim.lottie.SnsLottieAnimationView
import sns.anim.rive.SnsRiveAnimationView
import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.LottieAnimationMedia
import sns.anim.scene.data.RiveAnimationMedia
import sns.file.loader.FileLoader

class AnimationPlayerViewFactory(private val defaultAnimationListener: SnsAnimationView.AnimationListener) {

    /**
     * Declared lateinit, so setFileLoader must be called before the first Rive view is created, or
     * reading this field throws UninitializedPropertyAccessException.
     */
    private lateinit var fileLoader: FileLoader
    private var imageLoader: ImageLoader? = null
    private var animationListener: SnsAnimationView.AnimationListener? = null
    private var repeatCount: Int = 0
    private var callback: AnimationMarkerCallback? = null

    /**
     * Chooses the view by media subtype; any other AnimationMedia subclass makes error throw
     * IllegalStateException.
     */
    fun createAnimationView(context: Context, media: AnimationMedia): SnsAnimationPlayerView<AnimationMedia> {
        return when (media) {
            is LottieAnimationMedia ->
                @Suppress("UNCHECKED_CAST")
                createLottieView(context) as SnsAnimationPlayerView<AnimationMedia>
            is RiveAnimationMedia ->
                @Suppress("UNCHECKED_CAST")
                createRiveView(context) as SnsAnimationPlayerView<AnimationMedia>
            else -> error("Unsupported media type: $media")
        }
    }

    /**
     * Lottie views get the image loader and the marker callback; Rive views get neither.
     */
    private fun createLottieView(context: Context): SnsLottieAnimationView =
        SnsLottieAnimationView(context).apply {
            setImageLoader(imageLoader)
            addAnimationListener(animationListener ?: defaultAnimationListener)
            setAnimationViewCallback(callback)
            setRepeatCount(repeatCount)
        }

    /**
     * Reads the lateinit fileLoader, which is the only setting Rive views need that Lottie views
     * don't.
     */
    private fun createRiveView(context: Context): SnsRiveAnimationView =
        SnsRiveAnimationView(context).apply {
            addAnimationListener(animationListener ?: defaultAnimationListener)
            setRepeatCount(repeatCount)
            setFileLoader(fileLoader)
        }

    fun setAnimationListener(animationListener: SnsAnimationView.AnimationListener?) {
        this.animationListener = animationListener
    }

    fun setAnimationViewCallbacks(callback: AnimationMarkerCallback?) {
        this.callback = callback
    }

    fun setFileLoader(fileLoader: FileLoader) {
        this.fileLoader = fileLoader
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }
}
