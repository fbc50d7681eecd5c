package com.lantabex.ads.mediator

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.core.util.Consumer
import com.meetme.util.android.KeyboardChangeListener
import com.meetme.util.android.OnKeyboardChangedListener
import com.obbevio.R
import com.lantabex.ads.AdType
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.utils.Activation
import com.lantabex.ads.utils.plusAssign
import com.lantabex.ads.view.Viewability
import com.lantabex.ads.view.ViewableRequirement
import com.lantabex.ads.view.onViewability
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.math.BigDecimal
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

/**
 * The view that will actually do all the work of loading an ad from registered mediators.
 *
 * This automatically discovers [AdMediator]s through the [PluginsRegistry].
 */
class TmgAdMediatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The activation states that this [TmgAdMediatorView] uses to manage its behaviors.
     *
     * Generally an Activation state will be added when a particular aspect of this view is active
     * and removed or set to false when that state is false.
     *
     * See [AdViewActivations.HOST] for management of mediators.
     */
    enum class AdViewActivations {
        HOST,
        VISIBLE,
        VIEWABLE,
        WINDOW_ATTACH,
        WINDOW_FOCUS,
        KEYBOARD
    }

    companion object {
        // Values of the tmgAds_adType attribute.
        private const val AD_TYPE_BANNER = 1
        private const val AD_TYPE_MREC = 2
        private const val AD_TYPE_INLINE_VIDEO = 3

        /**
         * The [AdViewActivations] that get added as required by [useManualActivations].
         */
        private val manualActivations =
                setOf(AdViewActivations.HOST)

        /**
         * The [AdViewActivations] that are managed automatically when this view detects state
         * changes from the view system.
         */
        private val managedActivations =
                setOf(AdViewActivations.VISIBLE, AdViewActivations.KEYBOARD,
                        AdViewActivations.WINDOW_ATTACH, AdViewActivations.WINDOW_FOCUS)

        /**
         * The placement name used if none is specified.
         */
        const val DEFAULT_PLACEMENT_NAME = "defaultPlacement"

        private const val TAG = "TmgAdMediatorView"
    }

    /**
     * A listener for TmgAdViews that will pass along a [AdResponseInfo].
     */
    interface AdResponseInfoListener {
        /**
         * Called when a [TmgAdView] has successfully received an ad.
         */
        fun onAdResponse(adResponseInfo: AdResponseInfo)
    }

    /**
     * A listener for TmgAdViews that will pass along errors from ads.
     */
    interface AdErrorListener {
        /**
         * Called when a [TmgAdView] has encountered an Error in the process of loading an ad.
         */
        fun onAdError(error: Throwable)
    }

    /**
     * A listener for TmgAdViews that will pass along a visibility change.
     */
    interface AdVisibilityListener {
        /**
         * Called when a [TmgAdView] has gone visible or non visible on screen.
         */
        fun onVisibilityChanged(adView: TmgAdMediatorView, isVisible: Boolean)
    }

    /**
     * A listener for when this view becomes activated or deactivated.
     */
    interface AdActivationListener {
        /**
         * Called when the [TmgAdMediatorView]'s active status changes.
         */
        fun onActivationChanged(adView: TmgAdMediatorView, isActive: Boolean)
    }

    internal val disposables = CompositeDisposable()

    private val mediatorOverride: Subject<MediatorStatus> = io.reactivex.subjects.BehaviorSubject.createDefault(MediatorStatus.Unavailable)
    /**
     * KEYBOARD starts active so that requiring it through hideWithKeyboard does not block
     * activation while no keyboard has been reported. Listeners hear of activation only after ad
     * loading has been subscribed, and hear of deactivation before disposables.clear() runs.
     */
    private val activations = Activation<AdViewActivations>(
            required = managedActivations,
            initial = setOf(AdViewActivations.KEYBOARD),
            onActivated = {
                subscribeToAds()
                dispatchActivationChanged(true)
            },
            onUnactivated = {
                dispatchActivationChanged(false)
                disposables.clear()
            }
    )

    private var lastVisibility: Boolean = false

    /**
     * An override always takes precedence. Because of switchMap, each new status drops the
     * previous mediator stream, so setMediator cancels registry tracking and resetMediator resumes
     * it.
     */
    internal val installedMediators = mediatorOverride.switchMap { status ->
        when (status) {
            is MediatorStatus.Available -> Observable.just(status.mediator)
            // Each registry list gives only its last mediator, so one request with the pending
            // extras is built per list; an empty list gives none.
            MediatorStatus.Unavailable -> getPluginMediators().switchMap { mediators -> Observable.fromIterable(mediators.takeLast(1)) }
            MediatorStatus.Error -> Observable.error<AdMediator>(AdMediatorUnavailableError("An error occurred in the mediator setup."))
        }
    }

    private val reloadSubject: Subject<Unit> = io.reactivex.subjects.BehaviorSubject.createDefault(Unit)
    private val placementNameSubject: Subject<String> = io.reactivex.subjects.BehaviorSubject.createDefault(DEFAULT_PLACEMENT_NAME)

    /**
     * The [AdType] that this view is configured for. This determines the size of the ad and is
     * passed in each [TmgAdRequest].
     *
     * When this property changes, an implicit [reload] will be triggered.
     */
    var adType: AdType = AdType.Banner
        set(value) {
            // Rejecting here means the field never holds a non-view AdType, which onMeasure and
            // generateDefaultLayoutParams rely on.
            if (!value.isViewType) {
                throw IllegalArgumentException("AdType $value is not supported: TmgAdMediatorView requires a View-related AdType.")
            }
            field = value
            if (useIntrinsicDimensions && !isInLayout) {
                requestLayout()
            }
            // A reload runs even when the new value equals the old one.
            reload()
        }

    /**
     * Whether or not this view overrides it's layout parameters to be the intrinsic size of the
     * [adType], when the ad type is a view type.
     */
    var useIntrinsicDimensions: Boolean = true
        set(value) {
            field = value
            if (!isInLayout) {
                requestLayout()
            }
        }

    /**
     * The name to attach to the [AdRequest] for this view.
     */
    var placementName: String? = DEFAULT_PLACEMENT_NAME
        set(value) {
            // Only a real change is pushed. A null name is sent as an empty string.
            if (field != value) {
                field = value
                placementNameSubject.onNext(value.orEmpty())
            }
        }

    private var adUnitId: String? = null

    /**
     * The setters called here read useIntrinsicDimensions, reloadSubject and placementNameSubject,
     * so those must stay declared above this block to be initialized in time.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TmgAdMediatorView, 0, 0)
        // A missing or unknown value (0 by default) leaves adType as Banner and triggers no
        // setter.
        when (attributes.getInt(R.styleable.TmgAdMediatorView_tmgAds_adType, 0)) {
            AD_TYPE_BANNER -> adType = AdType.Banner
            AD_TYPE_MREC -> adType = AdType.Mrec
            AD_TYPE_INLINE_VIDEO -> adType = AdType.InlineVideo
        }
        // When the name equals the default, the setter sees no change and pushes nothing.
        placementName = attributes.getString(R.styleable.TmgAdMediatorView_tmgAds_placement) ?: DEFAULT_PLACEMENT_NAME
        attributes.recycle()
    }

    /**
     * After an error, retryWhen resubscribes the stream on the next reload.
     */
    private val errorRetryLogic = io.reactivex.functions.Function { errors: Observable<Throwable> ->
        errors.switchMap { _: Throwable -> reloadSubject.skip(1).take(1) }
    }

    /**
     * Extra parameters which will be added to the next [TmgAdRequest], and then removed.
     */
    private var nextExtras = LinkedHashMap<String, Any>()

    /**
     * KEYBOARD counts as active while the keyboard is hidden.
     */
    private val keyboardListener = OnKeyboardChangedListener { isKeyboardVisible ->
        activations.setActivation(AdViewActivations.KEYBOARD, !isKeyboardVisible)
        if (hideWithKeyboard) {
            setVisibility(if (isKeyboardVisible) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Whether or not to hide this view if the keyboard is shown
     */
    var hideWithKeyboard: Boolean
        get() = activations.requires(AdViewActivations.KEYBOARD)
        set(value) {
            if (value) {
                activations.addRequired(AdViewActivations.KEYBOARD)
            } else {
                activations.removeRequired(AdViewActivations.KEYBOARD)
            }
        }

    /**
     * Add an extra to the next new [TmgAdRequest] sent for this view.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun addNextExtra(key: String, value: Any) {
        // A repeated key overwrites the earlier value. Extras are consumed by the next
        // prepareAdRequest call.
        nextExtras[key] = value
    }

    /**
     * @see [AdResponseInfoListener]
     */
    private val adViewResponseInfoListeners: MutableList<WeakReference<AdResponseInfoListener>> = mutableListOf()
    /**
     * @see [AdErrorListener]
     */
    private val adViewErrorListeners: MutableList<WeakReference<AdErrorListener>> = mutableListOf()
    /**
     * @see [AdVisibilityListener]
     */
    @Deprecated(message = "Replace with activation callbacks")
    private val visibilityListeners: MutableList<WeakReference<AdVisibilityListener>> = mutableListOf()

    /**
     * @see [AdActivationListener]
     */
    private val activationListeners: MutableList<WeakReference<AdActivationListener>> = mutableListOf()

    private var viewability: Viewability? = null

    /**
     * Require that this view is in the given [viewableRequirement] before defining it as activated.
     */
    fun setViewableRequirements(viewableRequirement: ViewableRequirement?) {
        // Any previous registration is released in both branches before a new one is made.
        viewability?.unregister()

        if (viewableRequirement == null) {
            activations.removeRequired(AdViewActivations.VIEWABLE)
        } else {
            viewability = onViewability(
                    view = this,
                    viewableRequirement = viewableRequirement,
                    viewable = { activations.activate(AdViewActivations.VIEWABLE) },
                    unviewable = { activations.deactivate(AdViewActivations.VIEWABLE) }
            )
            // The current state is seeded before the requirement is added, so the requirement
            // starts from the real viewability rather than a stale value.
            activations.setActivation(AdViewActivations.VIEWABLE, viewableRequirement.satisfied(this))
            activations.addRequired(AdViewActivations.VIEWABLE)
        }
    }

    /**
     * A helper method that will define this view to be activated automatically only when a
     * [AdViewActivations.HOST] activation has been activated. Deactivations will then be
     * externally sourced by the host itself through [deactivate].
     */
    @SuppressWarnings("WeakerAccess")
    fun useManualActivations() {
        // With the current sets, this adds HOST and removes VISIBLE, KEYBOARD, WINDOW_ATTACH and
        // WINDOW_FOCUS, which also turns hideWithKeyboard off. VIEWABLE is left untouched.
        for (activation in manualActivations - managedActivations) {
            activations.addRequired(activation)
        }

        for (activation in managedActivations - manualActivations) {
            activations.removeRequired(activation)
        }
    }

    /**
     * Receive a one-shot callback when this view is activated with the given
     * [viewableRequirement]. If this view is already fully activated, [block] is called
     * immediately.
     *
     * This replaces any requirement set through [setViewableRequirements] and enables
     * [useIntrinsicDimensions].
     */
    fun onNextViewable(viewableRequirement: ViewableRequirement, block: Consumer<TmgAdMediatorView>) {
        // When already active, block runs at once and no requirement or dimension setting is
        // changed.
        if (activations.isFullyActivated()) {
            block.accept(this)
        } else {
            // activationListeners keeps only weak references. The view tag is what keeps this
            // anonymous listener reachable until it fires.
            val activationListener = object : AdActivationListener {
                override fun onActivationChanged(adView: TmgAdMediatorView, isActive: Boolean) {
                    if (isActive) {
                        adView.setTag(R.id.tmgAds_next_viewable, null)
                        adView.removeActivationListener(this)
                        block.accept(adView)
                        // Runs after block, so block still sees the view under the requirement
                        // that activated it.
                        adView.setViewableRequirements(null)
                    }
                }
            }
            useIntrinsicDimensions = true
            this.setTag(R.id.tmgAds_next_viewable, activationListener)
            addActivationListener(activationListener)
            setViewableRequirements(viewableRequirement)
        }
    }

    /**
     * Reloads this view using it's configured [AdType] and the placement name given. This is the
     * same as receiving ads upon [activation][activate]
     */
    fun reload() {
        reloadSubject.onNext(Unit)
    }

    /**
     * Each reload restarts the chain. prepareAdRequest runs once per emitted mediator, so pending
     * extras reach only the first request built after they were added. After an error this
     * subscription waits for the next reload and then loads again.
     */
    private fun subscribeToAds() {
        disposables +=
                reloadSubject.switchMap { installedMediators }
                        .switchMap { it.requestAdView(prepareAdRequest()) }
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnError { error ->
                            dispatchAdError(error)
                            Log.e(TAG, "Error in mediator: $error", error)
                        }
                        .retryWhen(errorRetryLogic)
                        .onErrorResumeNext(io.reactivex.functions.Function { error: Throwable -> Observable.error<TmgAdViewResponse>(error) })
                        .subscribe({ result ->
                            result.adView.setHasTransientState(false)
                            // The ad view is re-parented only when it is not already our child.
                            // Prior content is cleared, and the view is detached from any other
                            // parent before addView, which would otherwise throw.
                            if (result.adView.parent != this) {
                                removeAllViewsInLayout()
                                (result.adView.parent as? ViewGroup)?.removeViewInLayout(result.adView)
                                addView(result.adView)
                            }
                            // The events subscription is held in disposables, the same holder as
                            // the ad subscription.
                            result.events?.let { events ->
                                disposables.add(events.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe { event -> Log.d(TAG, "Ad event $event for ${result.adView}") })
                            }
                            // Listeners are notified only when response info can be derived from
                            // the result.
                            getAdResponseInfo(result)?.let { adResponseInfo ->
                                // Revenue and mediator name are computed but not reported.
                                val cpm = BigDecimal((adResponseInfo.revenue ?: 0).toDouble()).toPlainString()
                                val mediatorName = adResponseInfo.sourceMediator.simpleName
                                dispatchAdResponse(adResponseInfo)
                            }
                        }) { throwable ->
                            dispatchAdError(throwable)
                            Log.e(TAG, "Error in mediator: $throwable", throwable)
                        }
    }

    /**
     * @return a single use request whose placement name is tracked through [placementNameSubject].
     */
    private fun prepareAdRequest(): TmgAdRequest {
        // Extras are snapshotted and then cleared, so each set is sent with exactly one request
        // and later additions wait for the next one.
        val extras = nextExtras.toMap()
        nextExtras.clear()
        return trackPlacementName(
                TmgAdRequest(
                        adType = adType,
                        extras = extras,
                        placementName = placementName,
                        adUnitId = adUnitId),
                placementNameSubject)
    }

    /**
     * Reporting "keyboard hidden" after removal keeps KEYBOARD from staying inactive, and restores
     * visibility when hideWithKeyboard is set.
     */
    private fun unregisterKeyboardListener() {
        KeyboardChangeListener.removeOnKeyboardChangedListener(keyboardListener)
        keyboardListener.onKeyboardChanged(false)
    }

    private fun registerKeyboardListener() {
        // Without a content view no listener is registered, and KEYBOARD keeps its current state.
        val contentView = rootView.findViewById<View>(android.R.id.content) ?: return

        // Removing first means repeated attaches never register the listener twice.
        KeyboardChangeListener.removeOnKeyboardChangedListener(keyboardListener)
        KeyboardChangeListener.addOnKeyboardChangedListener(keyboardListener, contentView, false)
    }

    private fun dispatchActivationChanged(isActive: Boolean) {
        // Iterate over a copy, listeners may remove themselves when called.
        activationListeners.toList().forEach { ref ->
            ref.get()?.onActivationChanged(this, isActive)
        }
    }

    private fun dispatchAdError(error: Throwable) {
        adViewErrorListeners.toList().forEach { ref ->
            ref.get()?.onAdError(error)
        }
    }

    private fun dispatchAdResponse(adResponseInfo: AdResponseInfo) {
        adViewResponseInfoListeners.toList().forEach { ref ->
            ref.get()?.onAdResponse(adResponseInfo)
        }
    }

    @Deprecated("Replace with activation callbacks")
    private fun dispatchVisibilityChanged(isActive: Boolean) {
        visibilityListeners.forEach { ref ->
            ref.get()?.onVisibilityChanged(this, isActive)
        }
    }

    private fun handleVisibility(visibility: Boolean) {
        // Dispatch happens only on change. The initial state is taken to be not visible.
        if (visibility != lastVisibility) {
            lastVisibility = visibility
            dispatchVisibilityChanged(visibility)
        }
    }

    /**
     * Default child params are centered and, with intrinsic dimensions, sized to the ad type.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return super.generateDefaultLayoutParams()
                .apply { gravity = Gravity.CENTER }
                .apply {
                    if (adType.isViewType && useIntrinsicDimensions) {
                        width = adType.widthPx(context)
                        height = adType.heightPx(context)
                    }
                }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size of the ad type is forced with EXACTLY specs, and the parent's constraints are
        // ignored.
        if (useIntrinsicDimensions && adType.isViewType) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(adType.widthPx(context), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(adType.heightPx(context), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The framework delivers this callback from Nougat onward. Older releases take the two pre-N
     * branches below.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        activations.setActivation(AdViewActivations.VISIBLE, isVisible)
        handleVisibility(isVisible)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Don't handle our own feature support in Nougat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // isShown also accounts for hidden ancestors.
            val isVisible = this.visibility == View.VISIBLE && windowVisibility == View.VISIBLE && isShown
            activations.setActivation(AdViewActivations.VISIBLE, isVisible)
            handleVisibility(isVisible)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        activations.setActivation(AdViewActivations.WINDOW_FOCUS, hasWindowFocus)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Don't handle our own feature support in Nougat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val isVisible = this.visibility == View.VISIBLE && windowVisibility == View.VISIBLE && isShown
            activations.setActivation(AdViewActivations.VISIBLE, isVisible)
            handleVisibility(isVisible)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerKeyboardListener()
        activations.activate(AdViewActivations.WINDOW_ATTACH)
        // Focus is seeded here because a window that already has focus may not report a change.
        activations.setActivation(AdViewActivations.WINDOW_FOCUS, hasWindowFocus())
    }

    override fun onDetachedFromWindow() {
        // WINDOW_ATTACH is dropped first. Unregistering then reports the keyboard as hidden.
        activations.deactivate(AdViewActivations.WINDOW_ATTACH)
        unregisterKeyboardListener()
        super.onDetachedFromWindow()
    }

    /**
     * Use this to overwrite a mediator for this view.
     */
    fun setMediator(override: AdMediator?) {
        // Passing null falls back to the plugin registry.
        mediatorOverride.onNext(override?.let { MediatorStatus.Available(it) } ?: MediatorStatus.Unavailable)
    }

    /**
     * Use this to clear an overriden mediator and default back to the installed mediators.
     */
    fun resetMediator() {
        setMediator(null)
    }

    /**
     * Returns an observable of the installed [AdMediator]s.
     */
    internal fun getPluginMediators(): Observable<List<AdMediator>> = PluginsRegistry.singleton.let { plugins ->
        plugins.whenPluginsChanged()
                .map { registry -> registry.plugins().filterIsInstance<AdMediator>() }
                .startWith(plugins.plugins().filterIsInstance<AdMediator>())
                .distinctUntilChanged()
    }

    /**
     * @see [AdResponseInfoListener]
     */
    fun addOnAdResponseInfoListener(listener: AdResponseInfoListener?) {
        // Null is ignored and duplicates are kept. Only a weak reference is held, so the caller
        // must keep the listener alive.
        if (listener != null) {
            adViewResponseInfoListeners += WeakReference(listener)
        }
    }

    /**
     * @see [AdResponseInfoListener]
     */
    fun removeOnAdResponseInfoListener(listener: AdResponseInfoListener?) {
        // Passing null removes only references whose listener has been collected.
        adViewResponseInfoListeners.removeAll { it.get() == listener }
    }

    /**
     * @see [AdErrorListener]
     */
    fun addOnAdErrorListener(listener: AdErrorListener?) {
        if (listener != null) {
            adViewErrorListeners += WeakReference(listener)
        }
    }

    /**
     * @see [AdErrorListener]
     */
    fun removeOnAdErrorListener(listener: AdErrorListener?) {
        adViewErrorListeners.removeAll { it.get() == listener }
    }

    /**
     * Add a visibility listener to this view.
     *
     * @see [AdVisibilityListener]
     * @see [addActivationListener]
     */
    @Deprecated(message = "Replace with activation callbacks")
    fun addVisibilityListener(listener: AdVisibilityListener?) {
        if (listener != null) {
            visibilityListeners += WeakReference(listener)
        }
    }

    /**
     * Remove a visibility listener from this view.
     *
     * @see [AdVisibilityListener]
     */
    @Deprecated(message = "Replace with activation callbacks")
    fun removeVisibilityListener(listener: AdVisibilityListener?) {
        visibilityListeners.removeAll { it.get() == listener }
    }

    /**
     * Adds a activation listener to this view.
     *
     * Activation happens once all required [AdViewActivations] are active, such as being visible
     * on a focused window, and no keyboard if [hideWithKeyboard] is `true`.
     */
    fun addActivationListener(listener: AdActivationListener?) {
        if (listener != null) {
            activationListeners += WeakReference(listener)
        }
    }

    /**
     * Remove an activation listener from this view.
     *
     * @see [AdActivationListener]
     */
    fun removeActivationListener(listener: AdActivationListener?) {
        activationListeners.removeAll { it.get() == listener }
    }

    /**
     * Activate this view through its [AdViewActivations.HOST] activation.
     *
     * Once all required activations are met, this will subscribe to
     * [TmgAdMediatorView.installedMediators] and attempt to load a view to show.
     */
    fun activate(): Boolean = activations.activate(AdViewActivations.HOST)

    /**
     * Deactivate this view through its [AdViewActivations.HOST] activation.
     */
    fun deactivate(): Boolean = activations.deactivate(AdViewActivations.HOST)
}
