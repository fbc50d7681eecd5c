/*
 * Shared contract through which the manager and factory drive Lottie and Rive players alike, typed
 * by the media kind each one accepts. playGiftAnimation takes a handler for when the queue ends
 * and a callback that receives any failure.
 */
package io.wondrous.sns.ui.views.anim

import io.wondrous.sns.ImageLoader
import sns.anim.scene.data.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationQueueEndHandler
import io.wondrous.sns.ui.views.lottie.SnsAnimationView
import sns.file.loader.FileLoader

interface SnsAnimationPlayerView<M : AnimationMedia> {
    fun playGiftAnimation(media: M, callbacks: AnimationQueueEndHandler?, failureListener: (Throwable) -> Unit)
    fun prefetchAnimation(media: M)
    fun addAnimationListener(listener: SnsAnimationView.AnimationListener)
    fun removeAllAnimationListeners()
    fun cancelAnimation()
    fun isAnimating(): Boolean
    fun clear()
    fun destroy()
    fun setImageLoader(imageLoader: ImageLoader?)
    fun setFileLoader(fileLoader: FileLoader)
    fun setRepeatCount(count: Int)
}
