/*
 * Loads a badge description, either as inline JSON or as JSON downloaded over HTTP, parses it with
 * Gson and rebuilds this layout's children to match it. load subscribes to the source. show either
 * renders the badge at once or holds it in currentBadge until onFinishInflate replays it.
 * showInternal creates hidden image views placed by anchor constraints, fetches every image with
 * one zipped request and reveals them together. It then stacks a gradient foreground view and the
 * single inflated child on top. All subscriptions share one disposables container, which load,
 * showInternal and detachment clear, so only the latest request can update the views.
 */
package io.wondrous.sns.levels.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meetme.util.android.DimensUtils
import com.meetme.util.androidx.constraintlayout.ConstraintSets
import com.meetme.util.okhttp.loadFromUrl

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.levels.view.badge.profile.JsonLevelBadgeSource
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource
import io.wondrous.sns.levels.view.badge.profile.LevelProfileBadgeGradientFactory
import io.wondrous.sns.levels.view.badge.profile.ProfileBadge
import io.wondrous.sns.levels.view.badge.profile.RectGsonAdapter
import io.wondrous.sns.levels.view.badge.profile.UrlLevelBadgeSource

import javax.inject.Inject

import kotlin.math.min

import okhttp3.OkHttpClient

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import sns.mixins.RxDisposables

/**
 * A ConstraintLayout that loads a [ProfileBadge] from a [LevelBadgeSource]
 * and renders its images on the desired anchor points, with the badge's
 * foregrounds drawn above them.
 *
 * The path of each image is resolved to a URL through the source's resolver.
 *
 * The following anchor points can be used:
 * Strings:
 * - top
 * - left
 * - right
 * - bottom
 *
 * An anchor that parses as an integer is used as a Guideline's percentage,
 * and the image is centered on that Guideline.
 * For example, anchor "50" places the image on a Guideline in the middle of the ConstraintLayout.
 *
 * A single child view is supported. It must have an ID and is placed over the badge,
 * inset by the badge's content inset.
 *
 * @see [ProfileBadge]
 */
class LevelProfileBadgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RxDisposables by RxDisposables.Mixin() {

    /**
     * Assigned in init from the app module's sdkModule. showInternal uses it to fetch each badge
     * image as a Single.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in init. Its HTTP client builder produces httpClient, which downloads URL-based
     * badge sources.
     */
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    private val httpClient: OkHttpClient
    /**
     * Registers RectGsonAdapter so that Rect-typed values in the badge JSON can be parsed.
     */
    private val gson: Gson

    /**
     * Builds the shader factories used by foregrounds that have two or more colors.
     */
    private val gradientFactory = LevelProfileBadgeGradientFactory()
    /**
     * Maps an image view's ID, as a string, to that view until its bitmap arrives. It is cleared
     * at each rebuild and after the zipped result is handled.
     */
    private val waitingToLoad: MutableMap<String, ImageView>

    /**
     * The single inflated child. It is captured once, because removeAllViews detaches it on every
     * rebuild and showInternal re-adds it.
     */
    private var contentView: View? = null
    private var isFinishInflate = false

    private var currentSource: LevelBadgeSource? = null
    /**
     * Set only when a badge arrives before inflation finishes, so that onFinishInflate can render
     * it.
     */
    private var currentBadge: ProfileBadge? = null

    /**
     * The lookup result is cast to SnsDiComponent and its module to SnsAppModule. Either cast, or
     * a null sdkModule or appSpecifics reaching the !!, throws during construction.
     */
    init {
        val sdkComponent = SnsLiveLookup.getSnsLive(context) as SnsDiComponent
        val appModule = sdkComponent.appModule as SnsAppModule
        imageLoader = appModule.sdkModule!!
        appSpecifics = appModule.appSpecifics!!
        httpClient = appSpecifics.createHttpClientBuilder().build()
        gson = GsonBuilder().registerTypeAdapter(Rect::class.java, RectGsonAdapter()).create()
        waitingToLoad = mutableMapOf()
    }

    private fun addForegroundView() = addToParent(View(context))

    private fun addGuideline() = addToParent(Guideline(context))

    private fun addImageView() = addToParent(ImageView(context))

    /**
     * A generated ID lets ConstraintSet refer to the view. Children draw in the order they are
     * added, so images come first, the foreground sits above them and the content view sits on
     * top.
     */
    private fun <T : View> addToParent(view: T): T {
        view.id = View.generateViewId()
        addView(view)
        return view
    }

    private fun dpToPx(dp: Int) = DimensUtils.convertDpToPx(dp, context).toInt()

    /** Orientation of the guidelines for an image, taken from its first side anchor. */
    private fun findOrientation(anchors: List<String>): Int {
        // The first side anchor decides the guideline direction. For example, ["top", "50"] gives
        // VERTICAL, which puts the image at the top and centers it horizontally at 50%. ["50"]
        // alone falls back to HORIZONTAL.
        for (anchor in anchors) {
            when (anchor) {
                "top", "bottom" -> return ConstraintSet.VERTICAL
                "left", "right" -> return ConstraintSet.HORIZONTAL
            }
        }
        return ConstraintSet.HORIZONTAL
    }

    /**
     * currentSource must be set before any badge is shown, because showInternal reads it with !!.
     * Clearing first drops a previous load or image request that is still in flight.
     */
    fun load(badgeSource: LevelBadgeSource) {
        currentSource = badgeSource
        disposables.clear()
        disposables += badgeSource.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    show(it)
                }, {
                    // A failed load leaves the badge unchanged
                })
    }

    /**
     * Clearing here cancels pending loads. Nothing restarts them if the view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * The ID check runs before the count check. A badge that arrived early is rendered only after
     * contentView is known, so the content is included.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        isFinishInflate = true
        if (childCount > 0) {
            contentView = getChildAt(0)?.apply {
                if (id == View.NO_ID) {
                    throw RuntimeException("Child view must have an ID!")
                }
            }
        }
        if (childCount > 1) {
            throw RuntimeException("Only one child is supported!")
        }
        currentBadge?.run(::showInternal)
    }

    /**
     * fromCallable makes parsing run on the io scheduler set in load, and it turns a Gson
     * exception into an onError, which load ignores.
     */
    private fun parseSourceJson(json: String): Observable<ProfileBadge> {
        return Observable.fromCallable {
            gson.fromJson(json, ProfileBadge::class.java)
        }
    }

    private fun show(badge: ProfileBadge) {
        if (isFinishInflate) {
            showInternal(badge)
        } else {
            currentBadge = badge
        }
    }

    /**
     * Clearing disposables also disposes the load subscription that delivered this badge, along
     * with any earlier image requests.
     */
    private fun showInternal(badge: ProfileBadge) {
        disposables.clear()
        waitingToLoad.clear()
        removeAllViews()
        val source = currentSource!!
        val constraints = ConstraintSet()
        // The clone happens after every child has been removed, so none of the old views'
        // constraints carry over.
        constraints.clone(this)
        val requests: MutableList<Single<Pair<String, Bitmap>>> = mutableListOf()
        for (image in badge.images) {
            val path = image.path
            val imageView = addImageView().apply {
                // Kept invisible until the zipped result arrives, so that all images appear at the
                // same moment.
                visibility = INVISIBLE
            }
            val url = source.resolver.url(path)
            // Keyed by the image view's ID, so the loaded bitmap can be matched back to its view in
            // the zip result.
            val key = imageView.id.toString()
            waitingToLoad[key] = imageView
            requests += imageLoader.getImageSingle(url)
                    .map { key to it }
            constraints.constrainWidth(imageView.id, ConstraintSet.WRAP_CONTENT)
            constraints.constrainHeight(imageView.id, ConstraintSet.WRAP_CONTENT)
            val orientation = findOrientation(image.anchors)
            image.anchors.forEach { anchor ->
                when (anchor) {
                    "top" -> {
                        ConstraintSets.connectParentTop(constraints, imageView)
                    }
                    "left" -> {
                        ConstraintSets.connectParentLeft(constraints, imageView)
                    }
                    "right" -> {
                        ConstraintSets.connectParentRight(constraints, imageView)
                    }
                    "bottom" -> {
                        ConstraintSets.connectParentBottom(constraints, imageView)
                    }
                    else -> {
                        // Numeric anchors center the image on a guideline at that percentage
                        anchor.toIntOrNull()?.also {
                            val guideline = addGuideline()
                            // The anchor percentage becomes a fraction, so "25" gives 0.25 of the
                            // parent's width or height.
                            constraints.create(guideline.id, orientation)
                            constraints.setGuidelinePercent(guideline.id, it / 100f)
                            // The sides across the guideline are tied to it, which centers the
                            // image on it.
                            if (orientation == ConstraintSet.VERTICAL) {
                                constraints.connect(imageView.id, ConstraintSet.LEFT, guideline.id, ConstraintSet.LEFT)
                                constraints.connect(imageView.id, ConstraintSet.RIGHT, guideline.id, ConstraintSet.RIGHT)
                            } else {
                                constraints.connect(imageView.id, ConstraintSet.TOP, guideline.id, ConstraintSet.TOP)
                                constraints.connect(imageView.id, ConstraintSet.BOTTOM, guideline.id, ConstraintSet.BOTTOM)
                            }
                        }
                    }
                }
            }
        }
        // Zip emits only when every request succeeds. A single failure goes to onErrorReturn,
        // which yields an empty list, so every image stays invisible.
        disposables += Single.zip(requests) {
            @Suppress("UNCHECKED_CAST")
            it.toList() as List<Pair<String, Bitmap>>
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { onBadgeError(it) }
                .subscribe { result, _ ->
                    result.forEach { r ->
                        val (uri, bmp) = r
                        // The key is the image view's ID string. Setting density to the resolver's
                        // dpi makes the view scale the bitmap: for example, a 480-dpi bitmap on a
                        // 240-dpi screen displays at half its pixel size.
                        waitingToLoad[uri]?.let {
                            bmp.density = source.resolver.dpi
                            it.setImageBitmap(bmp)
                            it.visibility = View.VISIBLE
                        }
                    }
                    // Entries are removed even when the list is empty, so a failed batch leaves no
                    // stale views behind.
                    waitingToLoad.clear()
                }

        val layers: MutableList<Drawable> = mutableListOf()
        for (f in badge.foregrounds) {
            if (f.colors.isEmpty()) {
                continue
            }
            // Colors and positions are paired by index. With 3 colors and 2 positions, colorCount
            // is 2 and copyOf trims both arrays to 2.
            val colorCount = min(f.colors.size, f.positions.size)
            // The radius is rounded to whole pixels. It fills all eight values, an x and a y for
            // each of the four corners.
            val radius = DimensUtils.convertDpToPx(f.cornerRadius, context).toInt().toFloat()
            val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

            // A single color is drawn as a solid rounded shape with no gradient. The inset is
            // applied only to gradient layers below.
            if (colorCount == 1) {
                layers += ShapeDrawable(RoundRectShape(radii, null, null)).apply {
                    paint.color = f.colors[0]
                }
                continue
            }

            // The shader factory builds the gradient from angleRad and the trimmed colors and
            // positions whenever the drawable is sized.
            val drawable = PaintDrawable().apply {
                setShape(RoundRectShape(radii, null, null))
                setShaderFactory(gradientFactory.create(f.angleRad, f.colors.copyOf(colorCount),
                        f.positions.copyOf(colorCount)))
            }
            // The inset values are in dp and are converted to pixels here, like the corner radius.
            f.inset?.apply {
                layers += InsetDrawable(drawable,
                        DimensUtils.convertDpToPx(left, context).toInt(),
                        DimensUtils.convertDpToPx(top, context).toInt(),
                        DimensUtils.convertDpToPx(right, context).toInt(),
                        DimensUtils.convertDpToPx(bottom, context).toInt())
            } ?: run {
                layers += drawable
            }
        }

        // The foreground view is connected to all parent sides, so its layered background covers
        // the whole badge above the images.
        addForegroundView().run {
            background = LayerDrawable(layers.toTypedArray())
            ConstraintSets.connectToParent(constraints, this)
        }
        // The content view is re-added last, so it draws above the foreground.
        contentView?.run {
            addView(this)

            // Each dp inset becomes a pixel margin, which keeps the content inside the badge
            // frame.
            val inset = badge.contentInset()
            constraints.setMargin(id, ConstraintSet.LEFT, DimensUtils.convertDpToPx(inset.left, context).toInt())
            constraints.setMargin(id, ConstraintSet.TOP, DimensUtils.convertDpToPx(inset.top, context).toInt())
            constraints.setMargin(id, ConstraintSet.RIGHT, DimensUtils.convertDpToPx(inset.right, context).toInt())
            constraints.setMargin(id, ConstraintSet.BOTTOM, DimensUtils.convertDpToPx(inset.bottom, context).toInt())

            ConstraintSets.connectToParent(constraints, this)

            constraints.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
        }

        // The parent's height wraps its children, so the anchored images and the content view
        // determine how tall the badge is.
        constraints.constrainWidth(ConstraintSet.PARENT_ID, ConstraintSet.MATCH_CONSTRAINT)
        constraints.constrainHeight(ConstraintSet.PARENT_ID, ConstraintSet.WRAP_CONTENT)
        constraints.applyTo(this)
    }

    private fun LevelBadgeSource.toObservable(): Observable<ProfileBadge> {
        // The when has no else branch and covers both source kinds. The URL branch downloads a
        // string and then parses it the same way as inline JSON.
        return when (this) {
            is UrlLevelBadgeSource -> httpClient.loadFromUrl(url).toObservable().flatMap { parseSourceJson(it) }
            is JsonLevelBadgeSource -> parseSourceJson(json)
        }
    }

    /**
     * Returning an empty list turns a failed zip into a normal result, so the subscriber still
     * runs and clears waitingToLoad.
     */
    companion object {
        /** When any badge image fails, none is set. */
        @JvmStatic
        fun onBadgeError(throwable: Throwable): List<Pair<String, Bitmap>> = emptyList()
    }
}
