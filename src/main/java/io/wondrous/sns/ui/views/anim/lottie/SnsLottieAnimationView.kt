/*
 * Plays Lottie animations in a view that implements the app's animation-player interface.
 * playGiftAnimation turns a media source into a Lottie composition task. When the task delivers,
 * the result is ignored unless it belongs to the latest request. Otherwise marker callbacks are
 * attached if needed, the composition is set, text, image and font overrides are applied, and
 * playback starts from progress zero. Custom images come from CachedImageAssetDelegate, which
 * starts async loads through the ImageLoader, so setImageLoader must run before playback for
 * custom images to be used.
 */
package io.wondrous.sns.ui.views.anim.lottie

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ui.views.anim.SnsAnimationPlayerView
import sns.anim.scene.data.AnimationMediaSource
import io.wondrous.sns.ui.views.lottie.AnimationQueueEndHandler
import io.wondrous.sns.ui.views.lottie.LottieAnimationMarkerCallbackAdapter
import sns.anim.scene.data.LottieAnimationMedia
import sns.anim.scene.data.MediaProperties
import io.wondrous.sns.ui.views.lottie.SnsAnimationView
import sns.file.loader.FileLoader
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.TextDelegate
import sns.renderscript.BitmapScaler

class SnsLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), SnsAnimationPlayerView<LottieAnimationMedia> {

    private var imageLoader: ImageLoader? = null
    private var frameMarkerListener: LottieAnimationMarkerCallbackAdapter? = null
    private var lottieCompositionTask: LottieTask<LottieComposition>? = null
    /**
     * Incremented on each play call; a completion listener compares its captured value with this
     * one so an older, slower task cannot replace a newer animation. Example: calls 1 and 2
     * overlap, task 1 finishes last, sees 1 != 2 and returns.
     */
    private var playRequest = 0

    init {
        setImageDrawable(null)
        setFrame(0)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val noopFontAssetDelegate = object : FontAssetDelegate() {
        override fun fetchFont(fontFamily: String?) = Typeface.DEFAULT
    }

    /**
     * Hands back the bitmap already embedded in the asset, so the composition's own images are
     * shown.
     */
    private val noopImageAssetDelegate = ImageAssetDelegate { asset -> asset.bitmap }

    /**
     * With null properties both delegates return to defaults and the text delegate is left
     * untouched; a new text delegate is installed only when textMap has entries.
     */
    private fun applyMediaProperties(composition: LottieComposition, props: MediaProperties?) {
        if (props == null) {
            setImageAssetDelegate(noopImageAssetDelegate)
            setFontAssetDelegate(noopFontAssetDelegate)
            return
        }
        val textMap = props.textMap
        if (textMap.isNotEmpty()) {
            val delegate = TextDelegate(this)
            textMap.forEach { (k, v) -> delegate.setText(k, v) }
            setTextDelegate(delegate)
        }
        val imageLoader = imageLoader
        val imageMap = props.assetImageMap
        when {
            // Custom Assets
            imageMap.isNotEmpty() && imageLoader != null -> {
                // remove the default images even if we fail to get our custom ones
                composition.images.forEach {
                    // A custom image may be keyed by either the asset id or its file name, so both
                    // are checked; a nulled bitmap means the delegate's fallback to
                    // asset.getBitmap yields nothing for that asset.
                    if (imageMap.containsKey(it.value.id) || imageMap.containsKey(it.value.fileName)) {
                        it.value.bitmap = null
                    }
                }

                // preload only starts async loads, so an asset fetched before its bitmap arrives
                // finds no cache entry and falls back to the bitmap cleared above.
                setImageAssetDelegate(CachedImageAssetDelegate(props.assetImageMap, props.shouldScaleAssetImages).apply {
                    preload(imageLoader)
                })
            }
            // Default Assets
            else -> setImageAssetDelegate(noopImageAssetDelegate)
        }

        // A supplied typeface is returned for every font family the composition asks for.
        setFontAssetDelegate(props.typeface?.let { typeface ->
            object : FontAssetDelegate() {
                override fun fetchFont(fontFamily: String) = typeface
            }
        } ?: noopFontAssetDelegate)
    }

    /**
     * Does nothing when no listener is attached, so repeated calls are harmless.
     */
    private fun clearFrameListener() {
        frameMarkerListener?.let {
            removeUpdateListener(it)
            frameMarkerListener = null
        }
    }

    private fun mediaToLottieTask(mediaSource: AnimationMediaSource): LottieTask<LottieComposition> {
        return when (mediaSource) {
            is AnimationMediaSource.Asset -> {
                context.run {
                    LottieCompositionFactory.fromAsset(
                        applicationContext,
                        mediaSource.assetPath
                    )
                }
            }
            is AnimationMediaSource.Json -> {
                // Cache key is the source's hashCode in hex, for example 255 becomes "ff"; sources
                // with equal hash codes share one cached composition.
                LottieCompositionFactory.fromJsonString(mediaSource.json, mediaSource.hashCode().toString(16))
            }
            is AnimationMediaSource.Url -> {
                LottieCompositionFactory.fromUrl(context, mediaSource.url)
            }
        }
    }

    override fun addAnimationListener(listener: SnsAnimationView.AnimationListener) {
        // Each listener is wrapped in a new adapter that reports this view instead of the
        // Animator; the wrapper is not kept, so removeAllAnimationListeners is the only way to
        // detach it.
        addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                listener.onAnimationRepeat(this@SnsLottieAnimationView)
            }

            override fun onAnimationEnd(animation: Animator) {
                listener.onAnimationEnd(this@SnsLottieAnimationView)
            }

            override fun onAnimationCancel(animation: Animator) {
                listener.onAnimationCancel(this@SnsLottieAnimationView)
            }

            override fun onAnimationStart(animation: Animator) {
                listener.onAnimationStart(this@SnsLottieAnimationView)
            }
        })
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        clearFrameListener()
        // Clears the drawn frame so nothing from the cancelled animation stays visible.
        setImageDrawable(null)
    }

    override fun clear() {
        setImageDrawable(null)
        setFrame(0)
    }

    override fun destroy() = cancelAnimation()

    override fun onDetachedFromWindow() {
        // Drops the view's reference to the pending task before the base class detaches.
        lottieCompositionTask = null
        super.onDetachedFromWindow()
    }

    override fun removeAllAnimationListeners() {
        removeAllAnimatorListeners()
    }

    override fun setFileLoader(fileLoader: FileLoader) {
    }

    override fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    override fun playGiftAnimation(media: LottieAnimationMedia, callbacks: AnimationQueueEndHandler?,  failureListener: (Throwable) -> Unit) {
        clearFrameListener()

        // Captured per call so the completion listener below can tell whether a newer request has
        // started since.
        val request = ++playRequest
        val task = mediaToLottieTask(media.source)
        clearFrameListener()
        task.addListener {  composition ->
            if (request != playRequest) return@addListener
            if (callbacks != null) {
                // A marker adapter is built only when callbacks are given and the composition
                // defines markers; it is stored so the next play or cancel can remove it.
                composition.markers
                    .takeIf { it.isNotEmpty() }
                    ?.let { markers ->
                        LottieAnimationMarkerCallbackAdapter(
                            this@SnsLottieAnimationView,
                            media,
                            callbacks,
                            markers
                        ).also {
                            frameMarkerListener = it
                            addAnimatorUpdateListener(it)
                        }
                    }
            }
            setComposition(composition)
            // Runs after setComposition so the delegates and cleared images apply to the
            // composition now being shown.
            applyMediaProperties(composition, media.properties)
            // Resets progress so a reused view starts the new animation from its first frame.
            progress = 0f
            playAnimation()
        }
        // Unlike the success path, failures are passed on without checking the request number.
        task.addFailureListener { throwable -> failureListener(throwable) }
        lottieCompositionTask = task
    }

    override fun prefetchAnimation(media: LottieAnimationMedia) {
        // Builds the task and discards it, relying on the library's composition cache so a later
        // play of the same source can reuse the result.
        mediaToLottieTask(media.source)
    }

    /**
     * An [ImageAssetDelegate] that serves bitmaps preloaded from the given URLs,
     * optionally scaled to the asset's size.
     */
    class CachedImageAssetDelegate(
        val imageUrls: Map<String, String>,
        val shouldScale: Boolean
    ) : ImageAssetDelegate {
        /**
         * Filled from async loader callbacks under the same keys as imageUrls, either asset ids or
         * file names.
         */
        private val cachedBitmaps = mutableMapOf<String, Bitmap>()
        private val bitmapScaler = BitmapScaler()

        override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
            // Lookup order is asset id, then file name, then the asset's own bitmap.
            var bitmap = when {
                cachedBitmaps.containsKey(asset.id) -> {
                    cachedBitmaps[asset.id]
                }
                cachedBitmaps.containsKey(asset.fileName) -> {
                    cachedBitmaps[asset.fileName]
                }
                else -> asset.getBitmap()
            }
            if (bitmap != null && shouldScale) {
                if (bitmap.width != asset.width || bitmap.height != asset.height) {
                    // Scaled on every fetch and not cached; for example, a 200x200 bitmap for a
                    // 100x100 asset is scaled to 100x100 each time.
                    bitmap = bitmapScaler.scale(bitmap, asset.width, asset.height)
                }
            }
            return bitmap
        }

        fun preload(imageLoader: ImageLoader) {
            imageUrls.forEach { (assetKey, assetUrl) ->
                if (assetUrl != null) {
                    // Only bitmaps that arrive before fetchBitmap runs for an asset can be served
                    // by that call.
                    imageLoader.getBitmapAsync(assetUrl) { cachedBitmaps[assetKey] = it }
                }
            }
        }
    }
}
