/*
 * Plays Rive animations fetched by URL and tells registered listeners on the main thread when
 * playback starts and ends. A nested loader downloads each URL into a cache folder on the io
 * scheduler and shares a download that is still running between callers. It hands back the file's
 * bytes, which are set on the view on the main thread. Download subscriptions are held by the
 * RxDisposables mixin and cleared by destroy. The fileLoader must be set through setFileLoader
 * before any play or prefetch, because the loader reads that lateinit field when it creates a
 * download.
 */
package io.wondrous.sns.ui.views.anims.rive

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance
import com.meetme.util.android.ThreadUtils
import io.reactivex.internal.operators.single.SingleCache
import io.reactivex.Single
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ui.views.anim.SnsAnimationPlayerView
import sns.anim.scene.data.AnimationMediaSource
import io.wondrous.sns.ui.views.lottie.AnimationQueueEndHandler
import io.wondrous.sns.ui.views.lottie.RiveAnimationMedia
import io.wondrous.sns.ui.views.lottie.SnsAnimationView.AnimationListener
import io.wondrous.sns.util.HashGeneratorUtils
import sns.file.loader.FileLoader
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sns.mixins.RxDisposables
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

public class SnsRiveAnimationView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RiveAnimationView(context, attrs), SnsAnimationPlayerView<RiveAnimationMedia>, RxDisposables {

    private val mixin = RxDisposables.Mixin()
    private val animationLoader: AnimationLoader = AnimationLoader(context)
    private val animationListeners: MutableList<AnimationListener> = ArrayList()
    /**
     * True when no playback is waiting for its end; playAnimationFromUrl sets it false just before
     * setting bytes, so that only the next notifyStop sends end callbacks.
     */
    private var animationStop: Boolean = true

    @get:JvmName("animating")
    public var isAnimating: Boolean = false
        private set

    override fun isAnimating(): Boolean = isAnimating

    init {
        registerListener(
            object : RiveFileController.Listener {
                override fun notifyPause(animation: PlayableInstance) {
                    // Unlike play and stop, this writes the flag on whatever thread calls it and
                    // notifies no listener.
                    isAnimating = false
                }

                override fun notifyPlay(animation: PlayableInstance) {
                    // Wrapped so the flag write and the listener calls happen on the main thread,
                    // whichever thread the controller reports from.
                    runOnUiThread {
                        isAnimating = true
                        animationListeners.forEach {
                            it.onAnimationStart(this@SnsRiveAnimationView)
                        }
                    }
                }

                override fun notifyStop(animation: PlayableInstance) {
                    // Only the first stop after a started playback is handled
                    if (!animationStop) {
                        // Set before the block is posted, so a second stop that arrives before the
                        // posted block runs is ignored.
                        animationStop = true
                        runOnUiThread {
                            // The file is detached before listeners hear of the end, so a listener
                            // that starts the next gift begins from an empty view.
                            clear()
                            isAnimating = false
                            animationListeners.forEach {
                                it.onAnimationEnd(this@SnsRiveAnimationView)
                            }
                        }
                    }
                }

                override fun notifyStateChanged(stateMachineName: String, stateName: String) = Unit

                override fun notifyLoop(animation: PlayableInstance) = Unit
            }
        )
    }

    private fun runOnUiThread(runnable: () -> Unit) {
        if (ThreadUtils.isMainThread()) {
            runnable()
        } else {
            // Off the main thread the block is posted and runs later, so its effects are not
            // visible when this method returns.
            AndroidSchedulers.mainThread().scheduleDirect {
                runnable()
            }
        }
    }

    private fun playAnimationFromUrl(url: String, failureListener: (Throwable) -> Unit) {
        // Adding the subscription lets destroy cancel a pending download, so its bytes never reach
        // setRiveBytes.
        disposables +=
            animationLoader.getAnimationAsByteArray(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        animationStop = false
                        setRiveBytes(it)
                    },
                    { failureListener(it) }
                )
    }

    /**
     * Both success and error are ignored. Another request for the same URL shares this download
     * only while it is still in the task map.
     */
    private fun prefetch(url: String) {
        disposables +=
            animationLoader.downloadAnimation(url)
                .subscribe(
                    {},
                    {}
                )
    }

    public override fun setFileLoader(fileLoader: FileLoader) {
        animationLoader.fileLoader = fileLoader
    }

    override fun setImageLoader(imageLoader: ImageLoader?) {
        // Not used by this view
    }

    override fun setRepeatCount(count: Int) {
        // Not used by this view
    }

    override fun cancelAnimation() {
        clear()
    }

    public override fun playGiftAnimation(
        media: RiveAnimationMedia,
        callbacks: AnimationQueueEndHandler?,
        failureListener: (Throwable) -> Unit
    ) {
        (media.source as? AnimationMediaSource.Url)?.let {
            // A source that is not a URL fails at once with IllegalArgumentException, and nothing
            // is played.
            playAnimationFromUrl(it.url, failureListener)
        } ?: failureListener(IllegalArgumentException("Unsupported source type : ${media.source}"))
    }

    override fun destroy() {
        clearDisposables()
    }

    override fun addAnimationListener(listener: AnimationListener) {
        animationListeners += listener
    }

    override fun removeAllAnimationListeners() {
        animationListeners.clear()
    }

    public override fun prefetchAnimation(media: RiveAnimationMedia) {
        (media.source as? AnimationMediaSource.Url)?.let {
            prefetch(it.url)
        }
    }

    // Touch events are never consumed by this view
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves every touch unconsumed, so it is handled by the views behind this
        // one.
        return false
    }

    override fun clear() {
        reset()
        // After reset, setting a null file drops the loaded animation, so the view holds nothing
        // between plays.
        controller.setFile(null)
    }

    override fun clearDisposables() = mixin.clearDisposables()

    override fun addDisposable(vararg disposables: Disposable) = mixin.addDisposable(*disposables)

    override val disposables: CompositeDisposable
        get() = mixin.disposables

    override fun CompositeDisposable.plusAssign(d: Disposable) = with(mixin) { this@plusAssign.plusAssign(d) }

    class AnimationLoader(context: Context) {

        lateinit var fileLoader: FileLoader

        /**
         * This is the rive/download folder under the app's cache directory.
         */
        private val downloadFolder: String =
            context.cacheDir.resolve(FOLDER_NAME).absolutePath

        /**
         * Keyed by URL, it holds download tasks that are still running, so that simultaneous
         * requests for one URL share a single download.
         */
        private val animationDownloadingTasks: MutableMap<String, Single<File>> = ConcurrentHashMap()

        private fun createDownloadingTask(url: String): Single<File> {
            // SingleCache subscribes upstream once and replays the same File or error to every
            // subscriber.
            return SingleCache(
                fileLoader.downloadFileAsSingle(
                    url,
                    downloadFolder,
                    generateMd5Name(url)
                )
                    .subscribeOn(Schedulers.io())
            )
        }

        /**
         * The name depends only on the URL, so repeated requests for one URL target the same file
         * in downloadFolder.
         */
        private fun generateMd5Name(url: String): String {
            return HashGeneratorUtils.generateMd5Name(url)
        }

        fun downloadAnimation(url: String): Single<File> {
            // If play and prefetch ask for URL A at the same time, they share one task. doFinally
            // removes the entry when a subscriber finishes or is disposed, so a request made after
            // that starts a new download.
            return (animationDownloadingTasks[url] ?: createDownloadingTask(url).apply {
                animationDownloadingTasks[url] = this
            })
                .doFinally { animationDownloadingTasks.remove(url) }
        }

        fun getAnimationAsByteArray(url: String): Single<ByteArray> {
            // readBytes loads the whole downloaded file into memory before it is handed to the
            // view.
            return downloadAnimation(url).map { it.readBytes() }
        }

        companion object {
            private const val FOLDER_NAME = "rive/download"
        }
    }
}
