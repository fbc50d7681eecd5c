/*
 * Plays gift animations in the Rive runtime by downloading them from a URL and handing the file's
 * bytes to the view. A play request goes through AnimationLoader, which keeps one cached download
 * per URL on the io scheduler, then sets the bytes on the main thread. The controller listener
 * registered in init tracks the animating flag and, on the main thread, shows the view and
 * notifies listeners on start, or clears, hides and notifies them on stop. setFileLoader must be
 * called before any play or prefetch, because the loader's fileLoader is lateinit; destroy drops
 * every subscription collected in disposables.
 */
package sns.anim.rive

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance
import com.meetme.util.android.ThreadUtils
import io.reactivex.Single
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.util.HashGeneratorUtils
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sns.anim.AnimationMarkerCallback
import sns.anim.SnsAnimationPlayerView
import sns.anim.SnsAnimationView
import sns.anim.scene.data.AnimationMediaSource
import sns.anim.scene.data.RiveAnimationMedia
import sns.file.loader.FileLoader
import sns.mixins.RxDisposables

class SnsRiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RiveAnimationView(context, attrs),
    SnsAnimationPlayerView<RiveAnimationMedia>,
    RxDisposables by RxDisposables.Mixin() {

    private val animationListeners: MutableList<SnsAnimationView.AnimationListener> = mutableListOf()

    private val animationLoader = AnimationLoader(context)

    /**
     * Guards start and stop, so repeated play or stop callbacks notify listeners only once per
     * transition; notifyPause resets it without notifying, so a later play fires onAnimationStart
     * again.
     */
    private var animating = false
    override fun isAnimating(): Boolean = animating

    init {
        registerListener(object : RiveFileController.Listener {
            override fun notifyLoop(animation: PlayableInstance) {}
            override fun notifyPause(animation: PlayableInstance) { animating = false }

            override fun notifyPlay(animation: PlayableInstance) {
                if (!animating) {
                    animating = true
                    // Listeners are always notified on the main thread
                    if (ThreadUtils.isMainThread()) {
                        setVisibility(View.VISIBLE)
                        animationListeners.forEach { it.onAnimationStart(this@SnsRiveAnimationView) }
                    } else {
                        // Off the main thread, the flag flips at once on the calling thread, but
                        // the view change and listener calls are posted to the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            setVisibility(View.VISIBLE)
                            animationListeners.forEach { it.onAnimationStart(this@SnsRiveAnimationView) }
                        }
                    }
                }
            }

            override fun notifyStateChanged(stateMachineName: String, stateName: String) {}

            override fun notifyStop(animation: PlayableInstance) {
                if (animating) {
                    animating = false
                    if (ThreadUtils.isMainThread()) {
                        // Unloads the finished animation before the view is hidden and listeners
                        // hear the end.
                        clear()
                        setVisibility(View.GONE)
                        animationListeners.forEach { it.onAnimationEnd(this@SnsRiveAnimationView) }
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect {
                            clear()
                            setVisibility(View.GONE)
                            animationListeners.forEach { it.onAnimationEnd(this@SnsRiveAnimationView) }
                        }
                    }
                }
            }
        })
    }

    override fun setImageLoader(imageLoader: ImageLoader?) {
        // no-op
    }

    override fun setFileLoader(fileLoader: FileLoader) {
        animationLoader.fileLoader = fileLoader
    }

    override fun setRepeatCount(count: Int) {
        // no-op
    }

    /**
     * Only URL sources can play; any other source reports an IllegalArgumentException to every
     * listener and leaves the view untouched.
     */
    override fun playGiftAnimation(media: RiveAnimationMedia) {
        when (val source = media.source) {
            is AnimationMediaSource.Url -> playAnimationFromUrl(source.url)
            else -> animationListeners.forEach { listener ->
                listener.onAnimationFail(this, IllegalArgumentException("Unsupported source type : ${media.source}"))
            }
        }
    }

    override fun cancelAnimation() {
        clear()
    }

    override fun clear() {
        controller.file = null
        saveControllerState()
    }

    override fun destroy() {
        clearDisposables()
    }

    /**
     * Returning false leaves every touch unconsumed, so it goes back to the parent instead of
     * reaching the animation.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun prefetchAnimation(media: RiveAnimationMedia) {
        when (val source = media.source) {
            is AnimationMediaSource.Url -> prefetch(source.url)
            else -> { /* no-op */ }
        }
    }

    override fun addAnimationListener(listener: SnsAnimationView.AnimationListener) {
        animationListeners.add(listener)
    }

    override fun removeAllAnimationListeners() {
        animationListeners.clear()
    }

    override fun setAnimationViewCallback(callback: AnimationMarkerCallback?) {
        // no-op
    }

    private fun playAnimationFromUrl(url: String) {
        // Errors from the download or from reading the file are wrapped with the url and sent to
        // every listener; on success the bytes go to the Rive runtime on the main thread.
        val disposable = animationLoader.getAnimationAsByteArray(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bytes -> setRiveBytes(bytes) },
                { error ->
                    animationListeners.forEach { listener ->
                        listener.onAnimationFail(
                            this,
                            IllegalArgumentException("Animation play fail url: $url", error)
                        )
                    }
                }
            )
        disposables += disposable
    }

    private fun prefetch(url: String) {
        // Errors are ignored here; downloadAnimation has already removed the failed task, so a
        // later play for the same URL starts a new download.
        val disposable = animationLoader.downloadAnimation(url)
            .subscribe({ /* do nothing */ }, { /* do nothing */ })
        disposables += disposable
    }

    class AnimationLoader(context: Context) {

        lateinit var fileLoader: FileLoader
        private val downloadFolder = context.cacheDir.resolve(FOLDER_NAME).absolutePath
        /**
         * Keyed by url and guarded by synchronizing on itself, so a prefetch and a play of the
         * same URL share one download.
         */
        private val animationDownloadingTasks: MutableMap<String, Single<File>> = mutableMapOf()

        /**
         * On error the entry is removed, so the next call builds a fresh task; successful entries
         * stay for the loader's lifetime.
         */
        fun downloadAnimation(url: String): Single<File> =
            synchronized(animationDownloadingTasks) {
                // Because the stored Single is cached, calling prefetch(u) and then play(u)
                // downloads only once; the second subscriber replays the same File.
                animationDownloadingTasks.getOrPut(url) { createDownloadingTask(url) }
            }
                .doOnError { synchronized(animationDownloadingTasks) { animationDownloadingTasks.remove(url) } }

        fun getAnimationAsByteArray(url: String): Single<ByteArray> =
            downloadAnimation(url).map { it.readBytes() }

        /**
         * With subscribeOn io and cache(), the download runs once, on the first subscription, and
         * later subscribers replay its result or error.
         */
        private fun createDownloadingTask(url: String): Single<File> =
            fileLoader.downloadFileAsSingle(url, downloadFolder, generateMd5Name(url))
                .subscribeOn(Schedulers.io())
                .cache()

        /**
         * Deriving the name from the URL makes the same URL always map to the same file in the
         * cache folder.
         */
        private fun generateMd5Name(url: String): String {
            return HashGeneratorUtils.generateMd5Name(url)
        }

        companion object {
            private const val FOLDER_NAME = "rive/download"
        }
    }
}
