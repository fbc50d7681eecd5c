/*
 * Connects the offerwall SDK once and turns load and open requests into events on an Rx pipeline.
 * Privacy results are written into the consent manager first. The first TapjoyConfig then drives
 * the connect and the creation of the placement. Only after both steps complete does the pipeline
 * forward events from actionSubject, which are split into open events (show content and notify the
 * reward repository) and the rest (report init failure or call b() on the placement). Placement
 * callbacks report availability to rewardListener on the main handler, and cleanup disposes every
 * subscription made in init.
 */
package io.wondrous.sns.rewards.tapjoy

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.y0_2
import com.tapjoy.TJActionRequest
import com.tapjoy.TJPlacement
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.exceptions.SdkInitializationException
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.privacy.CcpaDataUsagePolicy
import com.lantabex.ads.privacy.DataUsagePolicyProducer
import com.lantabex.ads.privacy.GdprDataUsagePolicy
import com.lantabex.ads.privacy.UsConsentData
import com.lantabex.ads.privacy.fromPlugins
import com.lantabex.ads.privacy.getDataUsage
import ads.ConnectListener
import ads.ConnectOptions
import ads.ConsentState
import ads.GdprManager
import ads.PlacementError
import ads.PlacementListener
import ads.PlacementManager
import ads.ThreadUtils
import ads.VideoListener
import app.ads.ActivityTracker
import app.ads.TapjoyApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.asActivityOrNull
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.TapjoyRewardItem
import io.wondrous.sns.rewards.rewarditem.TapjoyRewardType
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import sns.mixins.RxDisposables
import sns.rewards.AbstractRewardProvider

/**
 * Reward provider backed by a Tapjoy offerwall placement.
 *
 * Offers are only available once a config with an app key and an ad unit id has been set.
 */
class TapjoyRewardProvider @JvmOverloads constructor(
    context: Context,
    private val rewardRepository: RewardRepository,
    private val dataUsage: DataUsagePolicyProducer = getDataUsage(PluginsRegistry.singleton)
) :
    AbstractRewardProvider(context),
    RxDisposables by RxDisposables.Mixin() {

    private val TAG: String = "com.lantabex.ads.rewards.tapjoy"

    /**
     * Holds whatever config was last set, including null and non-Tapjoy configs; only TapjoyConfig
     * values also reach configSubject.
     */
    private var config: RewardProviderConfig? = null
    /**
     * Stays null until a connect succeeds with an Activity as the UI context, so every use of it
     * is null-safe.
     */
    private var offerwallPlacement: TJPlacement? = null

    /**
     * Keeps the latest TapjoyConfig; its value backs areAdsImmediatelyAvailable and the adUnitId
     * passed by load, even after initialization.
     */
    private val configSubject = BehaviorSubject.create<TapjoyConfig>()
    /**
     * A PublishSubject does not replay, so load/open calls made before the chain below subscribes
     * to it are dropped.
     */
    private val actionSubject = PublishSubject.create<Event>()

    /**
     * Only the first config ever starts a connect, and cache() shares one result among all
     * subscribers, so a failed connect is not retried by later configs.
     */
    private val initCompletable =
        configSubject
            .take(1)
            .switchMapCompletable(::createTapjoyCompletable)
            .cache()

    /**
     * Errors from initialization become a single Event.None, after which the stream completes;
     * privacy failures never reach here because setUpPrivacy swallows them.
     */
    private val actionStream =
        configurePrivacy()
            .andThen(initCompletable)
            .andThen(actionSubject)
            .doOnError { error ->
                TmgAds.remoteLogger.logException(error)
            }
            .onErrorReturnItem(Event.None)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Open events pass only while a non-empty adUnitId is configured; other open events go to the
     * non-open subscriber and are ignored there.
     */
    private val openStream = actionStream
        .filter { willOpen(it) }
        .subscribeOn(Schedulers.io())

    init {
        // Handles every event that willOpen rejects, including open events without an available ad
        // unit.
        disposables += actionStream
            .filter { !willOpen(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                rewardListener?.also {
                    when (event) {
                        // Reached only after initialization failed, since Event.None is emitted
                        // solely by onErrorReturnItem above.
                        Event.None -> it.onAdsUnavailable(this, AdUnavailableReason.INITIALIZATION_FAILED)
                        is Event.ActionEvent -> {
                            // Only non-open (load) events act, and only while the SDK reports a
                            // connection; for example, open=true with an empty adUnitId lands here
                            // and does nothing.
                            if (!event.open && TapjoyApi.instance.isConnected) {
                                offerwallPlacement?.b()
                            }
                        }
                    }
                }
            }

        disposables += openStream
            .ofType(Event.ActionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { offerwallPlacement?.showContent() }

        // switchMapCompletable drops an in-flight callback when a newer open arrives, and
        // onErrorComplete keeps a failed callback from ending this subscription.
        disposables += openStream
            .ofType(Event.ActionEvent::class.java)
            .switchMapCompletable {
                rewardRepository
                    .providerClientCallback(it.placementName, type.category, type.apiName, userId)
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
            }
            .subscribe()
    }

    override fun getType(): RewardType {
        return TapjoyRewardType
    }

    override fun getConfig(): RewardProviderConfig? {
        return config
    }

    /**
     * Null clears the stored config but leaves configSubject unchanged, so
     * areAdsImmediatelyAvailable keeps its previous answer.
     */
    override fun setConfig(value: RewardProviderConfig?) {
        config = value

        if (value == null) {
            return
        }

        if (value is TapjoyConfig) {
            configSubject.onNext(value)
        }
    }

    override fun createRewardItem(): RewardItem {
        return TapjoyRewardItem(type)
    }

    /**
     * The placement name is ignored; availability depends only on the configured adUnitId.
     */
    override fun areAdsImmediatelyAvailable(placementName: String?): Boolean = areAdsImmediatelyAvailable()

    override fun areAdsImmediatelyAvailable(): Boolean
        = configSubject.value?.adUnitId.orEmpty().isNotEmpty()

    /**
     * A null placement name becomes defaultPlacement; the current adUnitId is captured at call
     * time.
     */
    override fun load(placementName: String?) {
        actionSubject.onNext(Event.ActionEvent(placementName.resolvePlacement(), context = TmgAds.uiContext(), adUnitId = configSubject.value?.adUnitId))
    }

    override fun open(rewardPendingMessage: String?, placementName: String?) {
        // Unlike load, no adUnitId is passed, so it keeps the default empty string.
        actionSubject.onNext(Event.ActionEvent(placementName.resolvePlacement(), open = true, context = TmgAds.uiContext()))
    }

    override fun openForChatGift(activity: Activity, rewardPendingMessage: String?, placementName: String?, recipientUserId: String, giftProductId: String) {
        // Chat gift offers aren't supported through Tapjoy
        AdsLogging.logd("chat gift offers aren't supported through Tapjoy.", TAG)
    }

    /**
     * The config is applied even when validate() returns false, so callers must check the result.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean {
        val config = TapjoyConfig(providerConfig)
        setConfig(config)
        return config.validate()
    }

    override fun cleanup() {
        super.cleanup()
        disposables.e()
    }

    private fun String?.resolvePlacement(): String {
        return this ?: PLACEMENT_NAME
    }

    /**
     * defer plus create run the connect only when subscribed; the emitter finishes through the
     * listener callbacks, not on return.
     */
    private fun createTapjoyCompletable(config: TapjoyConfig): Completable = Completable.defer {
        Completable.create { emitter ->
            val adUnitId = config.adUnitId.orEmpty()
            val appKey = config.appKey.orEmpty()

            // Example: appKey null becomes "", so the completable fails and the stream later
            // yields Event.None.
            if (adUnitId.isEmpty() || appKey.isEmpty()) {
                emitter.onError(SdkInitializationException("Tapjoy SDK initialization fails due to missing config keys"))
                return@create
            }

            val connectFlags = ConnectOptions.connectFlags.apply {
                put("TJC_OPTION_ENABLE_LOGGING", false)
                put("TJC_OPTION_USER_ID", userId)
            }
            val context = TmgAds.uiContext()

            val connectListener = object : ConnectListener() {
                override fun onConnectFailure(code: Int, message: String?) {
                    emitter.onError(SdkInitializationException("Tapjoy SDK initialization failed to connect: $message"))
                }

                // If the UI context is not an Activity, neither onComplete nor onError is called,
                // so the pipeline never starts forwarding events.
                override fun onConnectSuccess() {
                    TmgAds.uiContext().asActivityOrNull()?.let { activity ->
                        ActivityTracker.current.activityRef = WeakReference(activity)

                        // The placement is built while holding PlacementManager.lock, and the
                        // connect call below holds the ThreadUtils class lock.
                        offerwallPlacement = synchronized(PlacementManager.lock) {
                            TJPlacement(PlacementManager.createPlacement(adUnitId, "", "", false), tjPlacementListener)
                        }
                        offerwallPlacement?.apply {
                            d = tjPlacementVideoListener
                            b()
                        }

                        emitter.onComplete()
                    }
                }
            }
            synchronized(ThreadUtils::class.java) {
                TapjoyApi.instance.connector.connect(context, appKey,
                        connectFlags, connectListener)
            }
        }
    }

    /**
     * Only logs video events; attached to the placement right after it is created in
     * onConnectSuccess.
     */
    private val tjPlacementVideoListener = object : VideoListener {
        override fun onVideoStart(placement: TJPlacement?) {
            AdsLogging.logd("Video has started for placement ${placement?.a()}", TAG, null)
        }

        override fun onVideoComplete(placement: TJPlacement?) {
            AdsLogging.logd("Video has completed for placement ${placement?.a()}", TAG, null)
        }

        override fun onVideoError(placement: TJPlacement?, errorMessage: String?) {
            AdsLogging.logd("Video error: $errorMessage", TAG, Throwable(errorMessage))
        }

    }

    /**
     * Translates placement callbacks into rewardListener calls, always posted to the main handler
     * because SDK callbacks may arrive on other threads.
     */
    private val tjPlacementListener = object : PlacementListener {
        override fun onClick(placement: TJPlacement?) {
            AdsLogging.logd("Placement ${placement?.a()} clicked", TAG, null)
        }

        override fun onContentDismiss(placement: TJPlacement?) {
            AdsLogging.logd("Content dismiss", TAG, null)
            placement?.b()
        }

        override fun onContentReady(placement: TJPlacement?) {
            AdsLogging.logd("Content ready", TAG, null)
            TmgAds.mainHandler.post {
                rewardListener?.onAdsAvailable(this@TapjoyRewardProvider)
            }
        }

        override fun onContentShow(placement: TJPlacement?) {
            AdsLogging.logd("Content show", TAG, null)
        }

        override fun onPurchaseRequest(placement: TJPlacement?, request: TJActionRequest?, productId: String?) {
            AdsLogging.logd("Purchase request", TAG, null)
        }

        override fun onRequestFailure(placement: TJPlacement?, error: PlacementError?) {
            AdsLogging.logd("Request failure", TAG, Throwable(error?.message))
            TmgAds.mainHandler.post {
                rewardListener?.onAdsUnavailable(this@TapjoyRewardProvider, AdUnavailableReason.AD_NOT_FOUND)
            }
        }

        override fun onRequestSuccess(placement: TJPlacement?) {
            AdsLogging.logd("Request success", TAG, null)
            // A successful request with no content available is reported the same way as a failed
            // request.
            if (placement != null && !placement.a.isContentAvailable) {
                TmgAds.mainHandler.post {
                    rewardListener?.onAdsUnavailable(this@TapjoyRewardProvider, AdUnavailableReason.AD_NOT_FOUND)
                }
            }
        }

        override fun onRewardRequest(placement: TJPlacement?, request: TJActionRequest?, itemId: String?, quantity: Int) {
            AdsLogging.logd("Reward request", TAG, null)
        }
    }

    /**
     * Only open ActionEvents with a configured adUnitId count; load events and Event.None never
     * do.
     */
    private fun willOpen(event: Event) = event is Event.ActionEvent && event.open && areAdsImmediatelyAvailable()

    private fun configurePrivacy(): Completable {
        return setUpPrivacy(
            onPrivacyResults = consumer@{
                // The triple holds GDPR consent, CCPA data and whether GDPR applies, destructured
                // under these names.
                val (isCgdpr, consentData, isGdpr) = it
                val manager = GdprManager.getInstance()

                // GDPR consent is set only when GDPR applies, while the cgdpr flag is always set
                // from the same consent value.
                if (isGdpr) {
                    manager.gdprConsent = if (isCgdpr) {
                        ConsentState.TRUE
                    } else {
                        ConsentState.FALSE
                    }

                    manager.applyGdprConsent()
                }

                manager.cgdprConsent = if (isCgdpr) {
                    ConsentState.TRUE
                } else {
                    ConsentState.FALSE
                }

                manager.applyCgdprConsent()
                manager.consentVersion = consentData.asUsConsentString
                val context = manager.context ?: return@consumer
                val version = manager.consentVersion ?: return@consumer

                // An empty US consent string and a non-empty one call different y0_2 members with
                // the us_privacy key.
                if (version.isEmpty()) {
                    y0_2(context)
                    y0_2.j("us_privacy")
                } else {
                    y0_2(context)
                    y0_2.k(manager.consentVersion, "us_privacy")
                }
            },
            onError = {
                AdsLogging.logd("unable to initialize Tapjoy privacy flags", TAG, it)
                TmgAds.remoteLogger.logException(it)
            },
            onComplete = {
                AdsLogging.logd("Tapjoy complete", TAG, null)
            }
        )
    }

    private fun setUpPrivacy(
        onPrivacyResults: (Triple<Boolean, UsConsentData, Boolean>) -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit
    ): Completable {
        val policy = dataUsage.getPolicy(200)
        // When no plugin supplies the value, GDPR is treated as not applying.
        val gpdrApplies = fromPlugins(PluginsRegistry.singleton)?.isGpdrApplies ?: Single.just(false)

        // If the policy is not a GDPR policy, the empty Maybe makes flatMapSingle fail, and
        // onErrorReturnItem turns that into consent given (true).
        val gdprPolicy = policy
            .filter { it is GdprDataUsagePolicy }
            .flatMapSingle { (it as GdprDataUsagePolicy).isConsentGiven }
            .onErrorReturnItem(true)

        // A non-CCPA policy leaves the Maybe empty, so toSingle fails and the all-null
        // UsConsentData is used instead.
        val ccpaPolicy = policy
            .filter { it is CcpaDataUsagePolicy }
            .flatMap { (it as CcpaDataUsagePolicy).usConsentData }
            .toSingle()
            .onErrorReturnItem(UsConsentData(noticeGiven = null, optedOut = null, lspaCovered = null))

        // All three sources must succeed for onPrivacyResults to run; any other error is logged
        // via onError and then completed, so initialization continues without privacy settings.
        return Single.zip(
            gdprPolicy,
            ccpaPolicy,
            gpdrApplies,
            Function3<Boolean, UsConsentData, Boolean, Triple<Boolean, UsConsentData, Boolean>> { gdpr, ccpa, applies ->
                Triple(gdpr, ccpa, applies)
            })
            .doOnSuccess(onPrivacyResults)
            .ignoreElement()
            .doOnComplete(onComplete)
            .doOnError(onError)
            .onErrorComplete()
    }

    /**
     * Event.None signals a failed initialization; ActionEvent carries a load (open=false) or open
     * request.
     */
    sealed class Event {
        object None : Event()
        data class ActionEvent(val placementName: String, val open: Boolean = false, val context: Context, var adUnitId: String? = "") : Event()
    }

    companion object {
        /**
         * Placement name used when load or open receives null.
         */
        private const val PLACEMENT_NAME = "defaultPlacement"
    }
}
