/*
 * Android view that builds on the Lottie animation view to load a composition from an asset, a
 * JSON string or a URL, apply per-media text, image, color and font overrides, and then play it
 * from the start. Animator events go to a single SnsAnimationView.AnimationListener, so
 * addAnimationListener must be called before any playback or load failure. Each play or cancel
 * bumps playGeneration, and every asynchronous load result is checked against it so that loads
 * from an earlier play are ignored. An optional rectangle can be cut out of the drawn output.
 */
package sns.anim.lottie

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Region
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import io.wondrous.sns.ImageLoader
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.TextDelegate
import com.airbnb.lottie.model.KeyPath
import sns.anim.AnimationMarkerCallback
import sns.anim.SnsAnimationPlayerView
import sns.anim.SnsAnimationView
import sns.anim.scene.data.AnimationMediaSource
import sns.anim.scene.data.LottieAnimationMedia
import sns.anim.scene.data.MediaProperties
import sns.file.loader.FileLoader
import sns.renderscript.BitmapScaler

class SnsLottieAnimationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), SnsAnimationPlayerView<LottieAnimationMedia> {

    /**
     * Only one listener is held, and a later call replaces it. Reading this before it is set
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animationListener: SnsAnimationView.AnimationListener

    private var imageLoader: ImageLoader? = null

    private var callback: LottieAnimationMarkerCallback? = null

    private var frameMarkerListener: LottieAnimationMarkerCallbackAdapter? = null

    /**
     * When the animation ends, the drawable is removed and the frame is reset before the listener
     * hears of it, so the view is blank once the end is reported.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            animationListener.onAnimationRepeat(this@SnsLottieAnimationView)
        }

        override fun onAnimationEnd(animation: Animator) {
            clear()
            animationListener.onAnimationEnd(this@SnsLottieAnimationView)
        }

        override fun onAnimationCancel(animation: Animator) {
            animationListener.onAnimationCancel(this@SnsLottieAnimationView)
        }

        override fun onAnimationStart(animation: Animator) {
            animationListener.onAnimationStart(this@SnsLottieAnimationView)
        }
    }

    private var lottieCompositionTask: LottieTask<LottieComposition>? = null

    /**
     * Incremented by playGiftAnimation and cancelAnimation. For example, play captures 1, cancel
     * moves it to 2, and the composition that arrives for 1 is then dropped.
     */
    private var playGeneration = 0

    /**
     * For JSON sources, the cache key is the source's hashCode in hex, so a hash of 255 becomes
     * "ff" and a negative hash keeps its minus sign.
     */
    private fun mediaToLottieTask(mediaSource: AnimationMediaSource): LottieTask<LottieComposition> {
        return when (mediaSource) {
            is AnimationMediaSource.Asset -> LottieCompositionFactory.fromAsset(context, mediaSource.assetPath)
            is AnimationMediaSource.Json -> LottieCompositionFactory.fromJsonString(mediaSource.json, mediaSource.hashCode().toString(16))
            is AnimationMediaSource.Url -> LottieCompositionFactory.fromUrl(context, mediaSource.url)
        }
    }

    /**
     * Starts with no drawable and frame 0. The internal animator listener is attached once here
     * and forwards every animator event for the life of the view.
     */
    init {
        clear()
        scaleType = ImageView.ScaleType.CENTER_CROP
        addAnimatorListener(animatorListener)
    }

    private val noopFontAssetDelegate = object : FontAssetDelegate() {
        override fun fetchFont(fontFamily: String?): Typeface = Typeface.DEFAULT
    }

    /**
     * Falls back to the bitmap embedded in the asset, which may be null.
     */
    private val noopImageAssetDelegate: ImageAssetDelegate = ImageAssetDelegate { it.bitmap }

    private fun clearFrameListener() {
        frameMarkerListener?.let {
            removeUpdateListener(it)
            frameMarkerListener = null
        }
    }

    override fun setFileLoader(fileLoader: FileLoader) {
        // no-op
    }

    override fun addAnimationListener(listener: SnsAnimationView.AnimationListener) {
        animationListener = listener
    }

    /**
     * This also detaches the internal forwarding listener, so no later event reaches
     * animationListener.
     */
    override fun removeAllAnimationListeners() {
        removeAllAnimatorListeners()
    }

    override fun setAnimationViewCallback(callback: AnimationMarkerCallback?) {
        this.callback = callback
    }

    override fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    private var clearClippingRect: Rect? = null

    /**
     * Nothing is drawn inside [rect] (in this view's coordinates); the caller may change the rect
     * later and invalidate the view.
     */
    fun setClearClippingRect(rect: Rect?) {
        clearClippingRect = rect
        invalidate()
    }

    /**
     * A null or empty rect draws normally. Otherwise, the canvas is clipped to everything except
     * the rect, and the save/restore pair keeps that clip from affecting drawing outside this
     * call.
     */
    override fun onDraw(canvas: Canvas) {
        val rect = clearClippingRect
        if (rect == null || rect.isEmpty) {
            super.onDraw(canvas)
            return
        }
        val count = canvas.save()
        canvas.clipRect(rect, Region.Op.DIFFERENCE)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }

    /**
     * Used at construction and after the animation ends.
     */
    override fun clear() {
        setImageDrawable(null)
        frame = 0
    }

    /**
     * Bumping the generation stops any pending load from starting playback after the cancel.
     */
    override fun cancelAnimation() {
        super.cancelAnimation()
        playGeneration++
        clearFrameListener()
        setImageDrawable(null)
    }

    /**
     * Removes the previous marker listener, starts the load and tags it with a new generation. A
     * marker adapter is added only when a callback is set and the composition has markers. The
     * overrides are applied after setComposition, and then the animation plays from progress 0.
     */
    override fun playGiftAnimation(media: LottieAnimationMedia) {
        clearFrameListener()
        val task = mediaToLottieTask(media.source)
        clearFrameListener()
        val generation = ++playGeneration
        task.addListener { composition ->
            if (generation != playGeneration) return@addListener
            callback?.let { callback ->
                val markers = composition.markers
                if (markers.any()) {
                    LottieAnimationMarkerCallbackAdapter(this, media, callback, markers)
                            .also { frameMarkerListener = it }
                            .also { addAnimatorUpdateListener(it) }
                }
            }
            setComposition(composition)
            this.applyMediaProperties(composition, media.properties)
            setProgress(0f)
            playAnimation()
        }
        // A failure is reported only if no newer play or cancel has happened since this load
        // began.
        task.addFailureListener { throwable ->
            if (generation == playGeneration) animationListener.onAnimationFail(this, throwable)
        }
        lottieCompositionTask = task
    }

    /**
     * With null properties, both delegates are reset to the defaults so overrides from earlier
     * media do not carry over. Embedded bitmaps whose id or file name appears in assetImageMap are
     * set to null, so that Lottie asks the cached delegate for them instead.
     */
    private fun applyMediaProperties(composition: LottieComposition, properties: MediaProperties?) {
        if (properties != null) {
            if (!properties.textMap.isEmpty()) {
                val textDelegate = TextDelegate(this)
                properties.textMap.forEach {
                    textDelegate.setText(it.key, it.value)
                }
                setTextDelegate(textDelegate)
            }

            val imageLoader = imageLoader
            if (properties.assetImageMap.isNotEmpty() && imageLoader != null) {
                val imageUrls = properties.assetImageMap
                composition.images.entries.forEach {
                    if (imageUrls.containsKey(it.value.id) || imageUrls.containsKey(it.value.fileName)) {
                        it.value.bitmap = null
                    }
                }
                val assetDelegate = CachedImageAssetDelegate(properties.assetImageMap, properties.shouldScaleAssetImages)
                assetDelegate.preload(imageLoader)
                setImageAssetDelegate(assetDelegate)
            } else {
                setImageAssetDelegate(noopImageAssetDelegate)
            }

            // SRC_ATOP paints the color only where the layer already has pixels, which keeps the
            // shape's alpha.
            properties.colorOverlayMap.forEach {
                val keyPath = KeyPath(*it.key.keys)
                val color = it.value
                addValueCallback(keyPath, LottieProperty.COLOR_FILTER) {
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            }
            // A given typeface is returned for every font family. Without one, the default
            // typeface is used.
            properties.typeface?.let { typeface ->
                setFontAssetDelegate(object : FontAssetDelegate() {
                    override fun fetchFont(fontFamily: String) = typeface
                })
            } ?: setFontAssetDelegate(noopFontAssetDelegate)
        } else {
            setImageAssetDelegate(noopImageAssetDelegate)
            setFontAssetDelegate(noopFontAssetDelegate)
        }
    }

    /**
     * Serves bitmaps that preload fetched asynchronously. Until one arrives, fetchBitmap returns
     * the asset's own bitmap, which is null for assets that were overridden.
     */
    class CachedImageAssetDelegate constructor(
        val imageUrls: Map<String, String>,
        val shouldScale: Boolean
    ) : ImageAssetDelegate {

        /**
         * Keyed by the assetImageMap keys, which may be asset ids or file names.
         */
        private val cachedBitmaps = mutableMapOf<String, Bitmap>()
        private val bitmapScaler = BitmapScaler()

        /**
         * The asset id is looked up before the file name. With shouldScale set, a 512x512 download
         * for a 256x256 asset is scaled to 256x256, and a bitmap of matching size is returned as
         * is.
         */
        override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
            var bmp = when {
                cachedBitmaps.containsKey(asset.id) -> cachedBitmaps[asset.id]
                cachedBitmaps.containsKey(asset.fileName) -> cachedBitmaps[asset.fileName]
                else -> asset.bitmap
            } ?: return null

            if (shouldScale && (bmp.width != asset.width || bmp.height != asset.height)) {
                bmp = bitmapScaler.scale(bmp, asset.width, asset.height)
            }

            return bmp
        }

        fun preload(imageLoader: ImageLoader) {
            for ((files, url) in imageUrls) {
                if (url != null) {
                    // Each callback stores its bitmap under the key it was requested for.
                    imageLoader.getBitmapAsync(url) { cachedBitmaps[files] = it }
                }
            }
        }
    }

    /**
     * Starts a load and discards the task, so the composition can be taken from the factory's
     * cache when it is later played with the same source.
     */
    override fun prefetchAnimation(media: LottieAnimationMedia) {
        mediaToLottieTask(media.source)
    }

    /**
     * The callback is cleared first, so no marker adapter is attached if a load result arrives
     * later.
     */
    override fun destroy() {
        callback = null
        cancelAnimation()
    }

    /**
     * Drops only the task reference. Listeners that are already attached stay on the task.
     */
    override fun onDetachedFromWindow() {
        lottieCompositionTask = null
        super.onDetachedFromWindow()
    }

}
