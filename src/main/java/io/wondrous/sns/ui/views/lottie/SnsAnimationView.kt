/*
 * Plays AnimationMedia on a Lottie view. play records the media, reports its start and hands its
 * first part to playItem. playItem loads a composition through LottieCompositionFactory and starts
 * it when the load returns. The animator's end drives onItemEnd, which either posts the next part
 * of a sequence or resets and reports the end. currentMedia, currentItem, sequence and
 * compositionTask together mark which load and playback are still wanted, so stale load results,
 * ends after a cancel and posted steps for replaced media do nothing. Frame markers go through a
 * per-part AnimationMarkerCallbackAdapter to markerCallbacks.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.ConcurrentAnimationMedia
import sns.anim.scene.data.LottieAnimationMedia
import sns.anim.scene.data.RiveAnimationMedia
import sns.anim.scene.data.SequenceAnimationMedia
import sns.anim.scene.data.AnimationMediaSource
import sns.anim.scene.data.MediaProperties
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.Region
import android.graphics.Typeface
import android.util.AttributeSet
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.TextDelegate
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.model.Marker
import com.airbnb.lottie.value.LottieValueCallback
import io.wondrous.sns.ImageLoader
import sns.anim.AnimationMarkerCallback
import sns.anim.SnsAnimationPlayerView
import sns.anim.lottie.SnsLottieAnimationView
import sns.file.loader.FileLoader

/**
 * Plays any Lottie [AnimationMedia] (a sequence one item after another) and reports its playback
 * to the [AnimationViewCallbacks] set with [setCallback]. Rive and concurrent media can't be
 * played here and fail.
 */
open class SnsAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), SnsAnimationPlayerView<AnimationMedia> {

    /**
     * The player views' listener under the name this view's callers use; every method does
     * nothing unless overridden.
     */
    interface AnimationListener : sns.anim.SnsAnimationView.AnimationListener

    /**
     * Gets the whole-media events directly. Marker events reach it only through markerCallbacks,
     * which play sets to this callback or to a MarkerForwarder wrapping it.
     */
    private var callback: AnimationViewCallbacks? = null
    /**
     * Custom asset images are applied only when this is set; without it, assetImageMap is skipped.
     */
    private var imageLoader: ImageLoader? = null
    /**
     * The area onDraw leaves undrawn. Null or an empty rect draws everything.
     */
    private var clearClippingRect: Rect? = null

    /** The media whose playback is reported; null when nothing plays. */
    private var currentMedia: AnimationMedia? = null
    /** The part of [currentMedia] that plays now (the media itself unless it is a sequence). */
    private var currentItem: AnimationMedia? = null
    /** The sequence whose first part is [currentItem], if any. */
    private var sequence: SequenceAnimationMedia? = null
    /**
     * The marker receiver fixed for the media now playing; reset sets it back to null.
     */
    private var markerCallbacks: AnimationViewCallbacks? = null
    /**
     * Read only when a media starts, so a change affects the next media and not the current one.
     */
    private var markerCallback: AnimationMarkerCallback? = null
    /**
     * Attached as an animator update listener for the current part only. It is removed before each
     * new part and on cancel, so one part's markers never fire during another.
     */
    private var markerAdapter: AnimationMarkerCallbackAdapter? = null
    /**
     * The only load whose result is still wanted; results from any other task are ignored.
     */
    private var compositionTask: LottieTask<LottieComposition>? = null

    init {
        // Fires after every part, and also after super.cancelAnimation. In the cancel case,
        // onItemEnd finds currentMedia null and returns.
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onItemEnd()
            }
        })
    }

    fun setCallback(callback: AnimationViewCallbacks?) {
        this.callback = callback
    }

    /**
     * Nothing is drawn inside [rect] (in this view's coordinates); the caller may change the rect
     * later and invalidate the view.
     */
    fun setClearClippingRect(rect: Rect?) {
        clearClippingRect = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val rect = clearClippingRect
        if (rect == null || rect.isEmpty) {
            super.onDraw(canvas)
            return
        }
        // Restoring to the saved count keeps the DIFFERENCE clip from affecting any later drawing
        // on the same canvas.
        val count = canvas.save()
        canvas.clipRect(rect, Region.Op.DIFFERENCE)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }

    override fun playGiftAnimation(media: AnimationMedia) {
        // With a marker callback set, markers go to both it and callback; otherwise callback alone
        // gets them.
        play(media, markerCallback?.let { MarkerForwarder(it, callback) } ?: callback)
    }

    /** Also told of the frame markers of the media played from now on. */
    override fun setAnimationViewCallback(callback: AnimationMarkerCallback?) {
        markerCallback = callback
    }

    private fun play(media: AnimationMedia, markers: AnimationViewCallbacks?) {
        // Any media already playing is replaced without an end or cancel event for it.
        clearMarkerAdapter()
        currentMedia = media
        markerCallbacks = markers
        // Start is reported before any loading, so a callback sees it even for media that fails in
        // playItem.
        callback?.onAnimationMediaStart(this, media)
        sequence = media as? SequenceAnimationMedia
        // For a sequence only its first part plays now; onItemEnd takes the rest one at a time.
        playItem(sequence?.firstMedia ?: media)
    }

    private fun playItem(item: AnimationMedia) {
        // Returns when the media was cancelled, failed or ended before a posted next part ran.
        val media = currentMedia ?: return
        currentItem = item
        val task = lottieTask(item)
        if (task == null) {
            // A Rive or concurrent part, even inside a sequence, fails the whole media.
            fail(media, IllegalArgumentException("Unsupported media type: $item"))
            return
        }
        compositionTask = task
        task.addListener { composition ->
            // A result for media that was cancelled or replaced meanwhile is dropped.
            if (currentItem === item && compositionTask === task) {
                markerCallbacks?.let { markers ->
                    composition.markers.takeIf { it.isNotEmpty() }?.let {
                        // An adapter is made only when marker callbacks exist and the composition
                        // has markers. It reports against the whole media, not the part.
                        markerAdapter = AnimationMarkerCallbackAdapter(this, media, markers, it)
                            .also { adapter -> addAnimatorUpdateListener(adapter) }
                    }
                }
                setComposition(composition)
                // Properties come from the whole media, so every part of a sequence gets the same
                // texts, images, font and colors.
                applyMediaProperties(composition, media.properties)
                // Rewinds to the first frame, since the view may still hold the previous part's
                // progress.
                progress = 0f
                playAnimation()
            }
        }
        task.addFailureListener { throwable ->
            if (currentItem === item && compositionTask === task) {
                fail(media, throwable)
            }
        }
    }

    private fun onItemEnd() {
        val media = currentMedia ?: return
        clearMarkerAdapter()
        // The parts left after the one that just ended.
        val next = sequence?.next()
        if (next != null) {
            // Plays the next part once the animator has finished ending this one.
            sequence = next as? SequenceAnimationMedia
            val item = sequence?.firstMedia ?: next
            // The identity check drops the step if the media was cancelled or replaced before the
            // post ran.
            post { if (currentMedia === media) playItem(item) }
        } else {
            // Reset comes before the end callback, so a callback that starts new media does not
            // have its state wiped afterwards.
            reset()
            callback?.onAnimationMediaEnd(this, media)
        }
    }

    private fun fail(media: AnimationMedia, throwable: Throwable) {
        // Reset first for the same reason as on end: the callback may start new media at once.
        reset()
        callback?.onAnimationMediaFail(this, media, throwable)
    }

    /**
     * Nulling currentMedia and compositionTask makes later animator ends, posted parts and load
     * results for this media do nothing.
     */
    private fun reset() {
        currentMedia = null
        currentItem = null
        sequence = null
        markerCallbacks = null
        compositionTask = null
    }

    private fun clearMarkerAdapter() {
        markerAdapter?.let {
            removeUpdateListener(it)
            markerAdapter = null
        }
    }

    /**
     * Returns null for types this view can't load; a sequence loads its first part. A JSON source
     * is cached under its hash code written in base 16.
     */
    private fun lottieTask(media: AnimationMedia): LottieTask<LottieComposition>? = when (media) {
        is LottieAnimationMedia -> when (val source = media.source) {
            is AnimationMediaSource.Asset -> LottieCompositionFactory.fromAsset(context.applicationContext, source.assetPath)
            is AnimationMediaSource.Json -> LottieCompositionFactory.fromJsonString(source.json, source.hashCode().toString(16))
            is AnimationMediaSource.Url -> LottieCompositionFactory.fromUrl(context, source.url)
        }
        is SequenceAnimationMedia -> lottieTask(media.firstMedia)
        is RiveAnimationMedia, is ConcurrentAnimationMedia -> null
    }

    private fun applyMediaProperties(composition: LottieComposition, props: MediaProperties?) {
        if (props == null) {
            return
        }
        if (props.textMap.isNotEmpty()) {
            setTextDelegate(TextDelegate(this).apply { props.textMap.forEach { (k, v) -> setText(k, v) } })
        }
        val imageLoader = imageLoader
        // Custom images need both a non-empty map and an image loader. An embedded image matches
        // by its id or its file name.
        if (props.assetImageMap.isNotEmpty() && imageLoader != null) {
            // The embedded images that get a custom one are not drawn meanwhile.
            composition.images.values
                .filter { props.assetImageMap.containsKey(it.id) || props.assetImageMap.containsKey(it.fileName) }
                .forEach { it.bitmap = null }
            setImageAssetDelegate(
                SnsLottieAnimationView.CachedImageAssetDelegate(props.assetImageMap, props.shouldScaleAssetImages)
                    .apply { preload(imageLoader) }
            )
        }
        // Every font family the composition asks for gets this same typeface.
        props.typeface?.let { typeface ->
            setFontAssetDelegate(object : FontAssetDelegate() {
                override fun fetchFont(fontFamily: String): Typeface = typeface
            })
        }
        // Each entry tints the layers at its key path with a plain color filter.
        props.colorOverlayMap.forEach { (keyPath, color) ->
            addValueCallback(
                KeyPath(*keyPath.keys),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(SimpleColorFilter(color))
            )
        }
    }

    override fun prefetchAnimation(media: AnimationMedia) {
        // The task is dropped; the call only starts the load so that Lottie's composition cache
        // holds it. Rive and concurrent media do nothing here.
        lottieTask(media)
    }

    /**
     * Stops the media now playing, tells the callback it was cancelled and leaves the view blank.
     */
    override fun cancelAnimation() {
        val media = currentMedia
        // Reset runs before super.cancelAnimation, so the animator end that the cancel triggers
        // finds no media and reports no end.
        reset()
        clearMarkerAdapter()
        super.cancelAnimation()
        setImageDrawable(null)
        // Cancelling with nothing playing reports nothing.
        if (media != null) {
            callback?.onAnimationMediaCancel(this, media)
        }
    }

    override fun addAnimationListener(listener: sns.anim.SnsAnimationView.AnimationListener) {
        addAnimatorListener(object : Animator.AnimatorListener {
            // Each animator event is passed on with this view in place of the Animator, so a
            // sequence gives one start and end per part.
            override fun onAnimationStart(animation: Animator) = listener.onAnimationStart(this@SnsAnimationView)

            override fun onAnimationEnd(animation: Animator) = listener.onAnimationEnd(this@SnsAnimationView)

            override fun onAnimationCancel(animation: Animator) = listener.onAnimationCancel(this@SnsAnimationView)

            override fun onAnimationRepeat(animation: Animator) = listener.onAnimationRepeat(this@SnsAnimationView)
        })
    }

    override fun removeAllAnimationListeners() {
        // This also removes the listener added in init. After that, parts no longer advance and
        // media never reports an end.
        removeAllAnimatorListeners()
    }

    override fun clear() {
        // Blanks the view and rewinds it, without touching the playback state or telling the
        // callback.
        setImageDrawable(null)
        setFrame(0)
    }

    /**
     * A media still playing is reported as cancelled.
     */
    override fun destroy() = cancelAnimation()

    override fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    /**
     * Lottie media loads through Lottie's own network fetch, so the file loader is not used.
     */
    override fun setFileLoader(fileLoader: FileLoader) {
    }

    /** Hands the marker events to the [AnimationMarkerCallback] as well as to [next]. */
    private class MarkerForwarder(
        private val handler: AnimationMarkerCallback,
        private val next: AnimationViewCallbacks?
    ) : AnimationViewCallbacks {
        /**
         * Whole-media events do nothing here, because play sends them to callback directly.
         */
        override fun onAnimationMediaStart(animationView: SnsAnimationView, media: AnimationMedia) = Unit

        override fun onAnimationMediaEnd(animationView: SnsAnimationView, media: AnimationMedia) = Unit

        override fun onAnimationMediaCancel(animationView: SnsAnimationView, media: AnimationMedia) = Unit

        override fun onAnimationMediaFail(animationView: SnsAnimationView, media: AnimationMedia, e: Throwable) = Unit

        override fun onAnimationMarkerStart(animationView: SnsAnimationView, media: AnimationMedia, marker: Marker, frame: Float) {
            // The plain callback sees each marker before the marker callback does.
            next?.onAnimationMarkerStart(animationView, media, marker, frame)
            handler.onAnimationMarkerStart(animationView, media, marker, frame)
        }

        override fun onAnimationMarkerEnd(animationView: SnsAnimationView, media: AnimationMedia, marker: Marker, frame: Float) {
            next?.onAnimationMarkerEnd(animationView, media, marker, frame)
            handler.onAnimationMarkerEnd(animationView, media, marker, frame)
        }
    }
}
