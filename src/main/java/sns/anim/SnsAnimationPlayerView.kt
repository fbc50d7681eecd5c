package sns.anim

import io.wondrous.sns.ImageLoader
import sns.anim.scene.data.AnimationMedia
import sns.file.loader.FileLoader

/**
 * A view that plays media of one type M; [AnimationPlayerViewManager] pools them per type.
 */
interface SnsAnimationPlayerView<M : AnimationMedia> {
    fun playGiftAnimation(media: M)
    fun prefetchAnimation(media: M)
    fun addAnimationListener(listener: SnsAnimationView.AnimationListener)
    fun removeAllAnimationListeners()
    fun setAnimationViewCallback(callback: AnimationMarkerCallback?)
    fun setImageLoader(imageLoader: ImageLoader?)
    fun setFileLoader(fileLoader: FileLoader)
    fun setRepeatCount(count: Int)
    fun cancelAnimation()
    fun isAnimating(): Boolean
    fun clear()
    fun destroy()
}
