/*
 * Turns a Nimbus reward config into an ad mediator, then drives a TmgAdMediatorView through load,
 * show, click and completion, and reports each outcome to rewardListener. Setting config pushes a
 * NimbusRewardConfig into configSubject, and the first such config starts a one-time
 * initialization. load and open push events into actionSubject, and those events only flow once
 * that initialization has finished. A load activates the view. The ad response listener then
 * captures the AdController and attaches a NimbusAdController, whose events report availability,
 * clicks and completion. Teardown clears currentAdView, adController and the host-activity
 * observer, and runs on error, on completion, on detach and in cleanup.
 */
package sns.rewards.video.nimbus

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.RestrictTo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adsbynimbus.NimbusError
import com.adsbynimbus.render.AdController
import com.adsbynimbus.render.AdEvent
import com.meetme.util.android.content.requiresBrowserSelection
import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.AdMediator
import com.lantabex.ads.mediator.AdResponseInfo
import com.lantabex.ads.mediator.TmgAdMediatorView
import com.lantabex.ads.mediator.nimbus.internal.AdNimbusResponseHolder
import com.lantabex.ads.mediator.nimbus.internal.VideoAdConfigurableFeatures
import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.AppDefinition
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.asActivityOrNull
import javax.inject.Provider
import sns.mixins.RxDisposables
import sns.rewards.AbstractRewardProvider
import sns.rewards.RewardsProviderViewModel
import sns.rewards.ViewProvider
import sns.rewards.video.tmg.MediatorRewardsProtocol

/**
 * Nimbus implementation of reward provider.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class NimbusRewardProvider private constructor(
    private val context: Context,
    private val protocol: MediatorRewardsProtocol,
    private val viewModelProvider: Provider<RewardsProviderViewModel>
) : AbstractRewardProvider(context), RxDisposables by RxDisposables.Mixin(), ViewProvider {

    /**
     * Public entry point. The view model comes from NimbusViewModelProvider.
     */
    constructor(context: Context, protocol: MediatorRewardsProtocol) : this(
        context = context,
        protocol = protocol,
        viewModelProvider = NimbusViewModelProvider()
    )

    /**
     * Builds a NimbusRewardProviderProtocol from the plugins, app definition, test-mode flag and
     * domain name, which defaults to the app id.
     */
    @Deprecated("Replace with MediatorRewardsProtocol")
    constructor(
        context: Context,
        plugins: PluginsRegistry = PluginsRegistry.getSingleton(),
        appDefinition: AppDefinition,
        isTestModeEnabled: Boolean = false,
        domainName: String = appDefinition.appId
    ) : this(
        context = context,
        plugins = plugins,
        appDefinition = appDefinition,
        isTestModeEnabled = isTestModeEnabled,
        domainName = domainName,
        viewModelProvider = NimbusViewModelProvider()
    )

    /**
     * Exists so the deprecated public constructor can pass a view model provider while still
     * building the protocol inline.
     */
    @Deprecated("Replace with MediatorRewardsProtocol")
    private constructor(
        context: Context,
        plugins: PluginsRegistry = PluginsRegistry.getSingleton(),
        appDefinition: AppDefinition,
        isTestModeEnabled: Boolean,
        domainName: String,
        viewModelProvider: Provider<RewardsProviderViewModel>
    ) : this(
        context = context,
        protocol = NimbusRewardProviderProtocol(
            context,
            plugins,
            appDefinition,
            isTestModeEnabled,
            domainName
        ),
        viewModelProvider = viewModelProvider
    )

    /**
     * Tag passed to every AdsLogging call in this class.
     */
    private val TAG = "com.lantabex.ads.rewards.nimbus"

    /**
     * Replays the latest config to a late subscriber, so initCompletable's take(1) still sees a
     * config set before the subscription.
     */
    private val configSubject = BehaviorSubject.create<NimbusRewardConfig>()
    /**
     * Does not replay, so an event emitted before actionStream has switched over to this subject
     * (that is, before initialization completes) is lost.
     */
    private val actionSubject = PublishSubject.create<Event>()

    override val type: RewardType = protocol.type

    /**
     * Stores any value, but only a NimbusRewardConfig reaches configSubject. Because of take(1),
     * only the first one starts initialization; later ones only change the placement overrides
     * read by getVideoAdConfigurableFeatures.
     */
    override var config: RewardProviderConfig? = null
        set(value) {
            field = value
            val nimbusConfig = value as? NimbusRewardConfig
            nimbusConfig
                ?.let(configSubject::onNext)
        }

    /**
     * Non-null means a response has been received and an ad is ready; areAdsImmediatelyAvailable
     * depends on this.
     */
    override var currentAdView: View? = null
    internal var mediator: AdMediator? = null
    private var tmgAdMediatorView: TmgAdMediatorView? = null

    private var nimbusHostActivityObserver: NimbusHostActivityObserver? = null
    private var adController: AdController? = null

    private val initCompletable: Completable
    private val actionStream: Observable<Event>
    private val openStream: Observable<Event>

    init {
        // take(1) plus cache makes initialization run once, and every subscriber of actionStream
        // and openStream shares that single result, including an error.
        initCompletable = configSubject.take(1)
            .switchMapCompletable { config -> createNimbusCompletable(context, config) }
            .cache()

        // An initialization error becomes one Event.None, after which the stream completes, so
        // later load or open calls emit nothing.
        actionStream = initCompletable
            .andThen(actionSubject)
            .doOnError {
            }
            .onErrorResumeNext(Observable.just(Event.None))
            .observeOn(AndroidSchedulers.mainThread())

        // Lets through only open requests made while an ad view is already held.
        openStream = actionStream
            .filter { event -> willShowAd(event) }
            .subscribeOn(Schedulers.io())

        // A load (open false) with a mediator activates the view. Without one, because keys were
        // missing or createMediator returned null, the listener gets INITIALIZATION_FAILED.
        // Nothing happens while rewardListener is null.
        disposables += actionStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                rewardListener?.let { listener ->
                    when (event) {
                        is Event.None -> listener.onAdsUnavailable(
                            this,
                            AdUnavailableReason.INITIALIZATION_FAILED
                        )
                        is Event.ActionEvent -> if (event.open) {
                            // Do nothing, we show the ad in a different stream
                        } else if (mediator != null) {
                            setListenersAndActivateTamv()
                        } else {
                            listener.onAdsUnavailable(
                                this,
                                AdUnavailableReason.INITIALIZATION_FAILED
                            )
                        }
                    }
                }
            }

        // Fires onShown for each open request that finds an ad ready. An open without a ready ad
        // produces no callback at all.
        disposables += openStream.ofType(Event.ActionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                rewardListener?.onShown(this)
            }
    }

    /**
     * Runs synchronously inside initCompletable. If appKey or adUnitId is null or empty, mediator
     * stays null and every later load reports INITIALIZATION_FAILED.
     */
    private fun createNimbusCompletable(
        context: Context,
        config: NimbusRewardConfig
    ) = Completable.fromCallable {
        val appKey = config.appKey.orEmpty()
        val adUnitId = config.adUnitId.orEmpty()

        if (appKey.isEmpty() || adUnitId.isEmpty()) {
            AdsLogging.logd("Nimbus Mediator initialization failed due to missing config keys", TAG, null)
        } else {
            // mediator is assigned as soon as createMediator returns, but tmgAdMediatorView is
            // created only in the completion callback. Because onErrorComplete returns true for
            // every error, that callback also runs after a failed initialize.
            mediator = protocol.createMediator(config)?.also { newMediator ->
                disposables += newMediator.initialize()
                    .onErrorComplete { error ->
                        AdsLogging.logd("Nimbus Mediator initialization failed", TAG, error)
                        true
                    }
                    .subscribe {
                        mediator = newMediator
                        tmgAdMediatorView = TmgAdMediatorView(context).apply {
                            adType = AdType.InlineVideo
                            mediator = this@NimbusRewardProvider.mediator
                        }
                    }
            }
        }
    }

    /**
     * True only between a received ad response and the next teardown or error.
     */
    override fun areAdsImmediatelyAvailable() = currentAdView != null

    /**
     * A null placement becomes "defaultPlacement". The event is dropped if it arrives before
     * initialization completes.
     */
    override fun load(placementName: String?) {
        val placement = resolvePlacement(placementName)
        actionSubject.onNext(Event.ActionEvent(placement))
    }

    override fun open(rewardPendingMessage: String?, placementName: String?) {
        val placement = resolvePlacement(placementName)
        actionSubject.onNext(Event.ActionEvent(placement, true))
    }

    override fun openForChatGift(
        activity: Activity,
        rewardPendingMessage: String?,
        placementName: String?,
        recipientUserId: String,
        giftProductId: String
    ) {
        AdsLogging.logd("live ads are not supported through chat gift.", TAG)
    }

    /**
     * Returns false when the protocol yields no config. Otherwise the config is stored, which may
     * start initialization, even if validate() then returns false.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer) =
        protocol.takeConfig(providerConfig)?.let {
            config = it
            it.validate()
        } ?: false

    /**
     * Clearing disposables stops further events from reaching the listener and also disposes a
     * pending mediator initialize subscription; the view is then torn down.
     */
    override fun cleanup() {
        super.cleanup()
        protocol.cleanup()

        disposables.clear()
        removeListenersAndDeactivateTamv()
    }

    /**
     * Null when the UI context is not an Activity implementing LifecycleOwner; observer
     * registration and removal are then skipped.
     */
    private fun getActivity() = TmgAds.uiContext().asActivityOrNull() as? LifecycleOwner

    /**
     * Reads the placement override for the view model's placement, or "defaultPlacement". The
     * result is null without a config or an override; companionAd defaults to true.
     */
    private fun getVideoAdConfigurableFeatures(): VideoAdConfigurableFeatures? =
        config?.let { config ->
            config.getPlacementOverride(getViewModel()?.placementName
                ?: "defaultPlacement")
        }?.let { overrideContainer ->
            VideoAdConfigurableFeatures(
                overrideContainer.getStringList("adSize"),
                overrideContainer.getBool("isInterstitial"),
                overrideContainer.getString("positionName"),
                overrideContainer.getInt("placementCode"),
                overrideContainer.getInt("positionCode"),
                overrideContainer.getBool("companionAd", true),
                overrideContainer.getStringList("playbackMethod")
            )
        }

    private fun getViewModel() = viewModelProvider.get()

    private fun setListenersAndActivateTamv() {
        // Tearing down first keeps repeated loads from stacking listeners or leaving an earlier
        // controller alive.
        removeListenersAndDeactivateTamv()

        tmgAdMediatorView?.apply {
            useIntrinsicDimensions = false
            // The listeners are also stored as view tags under these ids, and each tag is cleared
            // when its listener is removed.
            setTag(R.id.sns_tamv_ad_error, adErrorListener)
            addOnAdErrorListener(adErrorListener)
            setTag(R.id.sns_tamv_ad_response_info, adResponseListener)
            addOnAdResponseInfoListener(adResponseListener)
            // Mute state and maximum duration are attached as extras for the next request only.
            getViewModel()?.let { viewModel ->
                addNextExtra("tmg.mute", viewModel.isAdAudioMuted)
                addNextExtra("tmg.video.ads.max.duration", viewModel.maxAdDuration)
            }
            getVideoAdConfigurableFeatures()?.let {
                addNextExtra("tmg.video.ads.configurable.features", it)
            }
            // With manual activations, this activate() call is what starts the ad request that
            // leads to the response or error listener.
            useManualActivations()
            activate()
        }
    }

    /**
     * Every step is null-safe, so repeated calls are harmless. The lifecycle observer is removed
     * before its controller is destroyed.
     */
    private fun removeListenersAndDeactivateTamv() {
        nimbusHostActivityObserver?.let { observer ->
            getActivity()?.let { activity ->
                activity.lifecycle.removeObserver(observer)
            }
        }
        nimbusHostActivityObserver = null

        adController?.destroy()
        adController = null

        currentAdView?.removeOnAttachStateChangeListener(adAttachStateChangeListener)
        currentAdView = null

        tmgAdMediatorView?.apply {
            setTag(R.id.sns_tamv_ad_response_info, null)
            removeOnAdResponseInfoListener(adResponseListener)

            setTag(R.id.sns_tamv_ad_error, null)
            removeOnAdErrorListener(adErrorListener)

            deactivate()
        }
    }

    private fun resolvePlacement(placementName: String?) =
        placementName ?: "defaultPlacement"

    /**
     * For example, open with currentAdView null gives false, so openStream drops the event.
     */
    private fun willShowAd(event: Event) = when (event) {
        is Event.ActionEvent -> event.open && areAdsImmediatelyAvailable()
        else -> false
    }

    /**
     * One-shot: it removes itself after the first response, and setListenersAndActivateTamv
     * re-adds it on the next load.
     */
    private val adResponseListener = object : TmgAdMediatorView.AdResponseInfoListener {
        override fun onAdResponse(adResponseInfo: AdResponseInfo) {
            currentAdView = tmgAdMediatorView
            tmgAdMediatorView?.setTag(R.id.sns_tamv_ad_response_info, null)
            tmgAdMediatorView?.removeOnAdResponseInfoListener(this)

            (adResponseInfo.responseObject as? AdNimbusResponseHolder)?.let { responseHolder ->
                adController = responseHolder.adController
                adController?.listeners?.add(NimbusAdController())
                // When browser selection is required, a click only stops the controller, so this
                // observer restarts playback when the activity resumes. The return exits
                // onAdResponse without registering anything.
                if (context.requiresBrowserSelection()) {
                    val controller = adController ?: return
                    getActivity()?.let { owner ->
                        owner.lifecycle?.let { lifecycle ->
                            NimbusHostActivityObserver(controller)
                                .also {
                                    lifecycle.addObserver(it)
                                    nimbusHostActivityObserver = it
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * One-shot as well. It clears the ready ad, deactivates the view and reports AD_NOT_FOUND.
     */
    private val adErrorListener = object : TmgAdMediatorView.AdErrorListener {
        override fun onAdError(error: Throwable) {
            AdsLogging.logd("Ad error ${error.localizedMessage}", TAG, error)
            tmgAdMediatorView?.setTag(R.id.sns_tamv_ad_error, null)
            tmgAdMediatorView?.removeOnAdErrorListener(this)
            currentAdView?.removeOnAttachStateChangeListener(adAttachStateChangeListener)
            currentAdView = null
            tmgAdMediatorView?.deactivate()
            rewardListener?.onAdsUnavailable(this@NimbusRewardProvider, AdUnavailableReason.AD_NOT_FOUND)
        }
    }

    private val adAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            AdsLogging.logd("Ad attached to parent view", TAG, null)
        }

        // Removing the ready ad view from its parent tears down the whole ad, not just the view.
        override fun onViewDetachedFromWindow(view: View) {
            AdsLogging.logd("Ad removed from parent view", TAG, null)
            removeListenersAndDeactivateTamv()
        }
    }

    /**
     * A new instance is added to each captured controller. LOADED starts watching for detach and
     * reports the ad as available.
     */
    inner class NimbusAdController : AdController.Listener {
        override fun onAdEvent(adEvent: AdEvent) {
            AdsLogging.logd("Ad ${adEvent.name.lowercase()}", TAG, null)
            when (adEvent) {
                AdEvent.LOADED -> {
                    currentAdView?.addOnAttachStateChangeListener(adAttachStateChangeListener)
                    rewardListener?.onAdsAvailable(this@NimbusRewardProvider)
                }
                // With browser selection, playback is stopped and the click flag lets the observer
                // restart it on resume. Otherwise the ad is torn down and AD_CLICKED is reported.
                AdEvent.CLICKED -> {
                    nimbusHostActivityObserver?.adClicked = true
                    if (context.requiresBrowserSelection()) {
                        adController?.stop()
                    } else {
                        removeListenersAndDeactivateTamv()
                        rewardListener?.onAdsUnavailable(this@NimbusRewardProvider, AdUnavailableReason.AD_CLICKED)
                    }
                }
                AdEvent.COMPLETED -> {
                    removeListenersAndDeactivateTamv()
                    rewardListener?.onAdCompleted(this@NimbusRewardProvider)
                }
                else -> {}
            }
        }

        override fun onError(error: NimbusError) {
            AdsLogging.logd("Ad error ${error.localizedMessage}", TAG, error)
            removeListenersAndDeactivateTamv()
            rewardListener?.onAdsUnavailable(this@NimbusRewardProvider, AdUnavailableReason.AD_NOT_FOUND)
        }
    }

    /**
     * The flag limits restarts to the first resume after a click; ordinary resumes leave the
     * controller alone.
     */
    class NimbusHostActivityObserver(
        private val adController: AdController
    ) : DefaultLifecycleObserver {
        var adClicked = false

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            if (adClicked) {
                adController.start()
                adClicked = false
            }
        }
    }

    /**
     * None is produced only when initialization fails. ActionEvent with open false is a load, and
     * with open true is a show request.
     */
    sealed class Event {
        data class ActionEvent(
            val placementName: String,
            val open: Boolean = false
        ) : Event()

        object None : Event()
    }
}
