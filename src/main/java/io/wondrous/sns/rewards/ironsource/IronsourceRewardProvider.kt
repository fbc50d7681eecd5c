/*
 * Drives the IronSource offerwall as a reward provider. Load and open calls push events into a
 * subject, and each event is paired with the latest IronSource config. Privacy consent is set and
 * the SDK is initialized before the event is passed on; an initialization error becomes
 * Event.None. Three subscriptions made in init consume that shared stream: one reports
 * availability for load events, one shows the offerwall for open events, and one reports the open
 * to the repository. The SDK's own offerwall listener also reports availability on the main
 * thread. A config must be set before any event, or the event is dropped.
 */
package io.wondrous.sns.rewards.ironsource

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.exceptions.SdkInitializationException
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.privacy.CcpaDataUsagePolicy
import com.lantabex.ads.privacy.GdprDataUsagePolicy
import com.lantabex.ads.privacy.DataUsagePolicyProducer
import com.lantabex.ads.privacy.UsConsentData
import com.lantabex.ads.privacy.fromPlugins
import com.lantabex.ads.privacy.getDataUsage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.asActivityOrNull
import io.wondrous.sns.rewards.rewarditem.IronsourceRewardItem
import io.wondrous.sns.rewards.rewarditem.RewardItem
import sns.mixins.RxDisposables
import sns.rewards.AbstractRewardProvider
import java.util.Collections
import java.util.WeakHashMap

class IronsourceRewardProvider @JvmOverloads constructor(
        context: Context,
        private val rewardRepository: RewardRepository,
        private val dataUsage: DataUsagePolicyProducer = PluginsRegistry.singleton.getDataUsage()
) : AbstractRewardProvider(context), RxDisposables by RxDisposables.Mixin() {

    private val TAG: String = "com.lantabex.ads.rewards.ironsource"
    override val type = RewardType.IRONSOURCE

    /**
     * Only an IronsourceConfig is forwarded to configSubject; any other config type is stored here
     * but never reaches the action stream.
     */
    override var config: RewardProviderConfig? = null
        set(value) {
            field = value
            (value as? IronsourceConfig)?.let { configSubject.onNext(it) }
        }

    /**
     * A BehaviorSubject keeps the latest config, so withLatestFrom can pair it with events that
     * arrive later.
     */
    private val configSubject: BehaviorSubject<IronsourceConfig> = BehaviorSubject.create()
    private val actionSubject = PublishSubject.create<Event>()
    /**
     * withLatestFrom drops events emitted before the first config. switchMap cancels an unfinished
     * init chain when a newer event arrives, so only the latest load or open is delivered. Errors
     * from SDK initialization become Event.None instead of ending the stream. replay(1).refCount
     * shares one upstream among the init subscribers, so initialization runs once per event and
     * not once per subscriber.
     */
    private val actionStream: Observable<Event> = actionSubject
            .withLatestFrom(configSubject,
                    BiFunction<Event, IronsourceConfig, Pair<Event, IronsourceConfig>> { event, rewardConfig ->
                        Pair(event, rewardConfig)
                    })
            .switchMap(
                    { (action, rewardConfig) ->
                        setupPrivacy().andThen(createIronSourceCompletable(context, rewardConfig))
                                .andThen(Observable.just(action))
                                .doOnError { it.printStackTrace() }
                                .onErrorResumeNext(Observable.just(Event.None))
                                .subscribeOn(Schedulers.io())
                    }
            ).replay(1).refCount()
    /**
     * Passes only open events, and only if the offerwall is already available when the event goes
     * through.
     */
    private val openStream = actionStream.filter(::willOpen).subscribeOn(Schedulers.io())

    init {
        disposables += actionStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        // None means privacy setup or SDK initialization failed for the latest
                        // event.
                        Event.None -> rewardListener?.onAdsUnavailable(this, AdUnavailableReason.INITIALIZATION_FAILED)
                        is Event.ActionEvent -> {
                            // only load events report availability here
                            if (!it.open) {
                                // Load events check availability right after init. Open events are
                                // left to the openStream subscribers below.
                                if (IronSource.isOfferwallAvailable()) {
                                    rewardListener?.onAdsAvailable(this)
                                } else {
                                    rewardListener?.onAdsUnavailable(this, AdUnavailableReason.AD_NOT_FOUND)
                                }
                            }
                        }
                    }
                }

        // Availability is checked again on the main thread because it may have changed since
        // willOpen ran on the io thread. onShown fires before the offerwall is shown.
        disposables += openStream.ofType(Event.ActionEvent::class.java).map { it.placementName }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (IronSource.isOfferwallAvailable()) {
                rewardListener?.onShown(this)
                IronSource.showOfferwall(it)
            }

        }

        // A new open event cancels a pending callback. onErrorComplete swallows repository errors
        // so later opens still get reported. userId is read when each open arrives.
        disposables += openStream.ofType(Event.ActionEvent::class.java).switchMapCompletable {
            rewardRepository
                    .providerClientCallback(it.placementName, type.category, type.apiName, userId)
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
        }.subscribe()
    }

    /**
     * Registered with the SDK in createIronSourceCompletable each time initialization runs.
     */
    private val ironSourceOfferwallListener = object : OfferwallListener {
        override fun onOfferwallOpened() = Unit

        override fun onOfferwallShowFailed(error: IronSourceError?) {
            AdsLogging.logd("onOfferwallShowFailed: userId=$userId, error=$error", TAG, null)
        }

        override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean) = true

        override fun onGetOfferwallCreditsFailed(ironsourceError: IronSourceError?) = Unit

        override fun onOfferwallClosed() = Unit

        private val mainHandler = Handler(Looper.getMainLooper())
        private var pendingNotify: Runnable? = null
        // The set holds activities weakly, so it does not keep them alive, and each activity gets
        // at most one lifecycle observer.
        private val observedActivities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

        // The SDK may call this from any thread, so the work is posted to the main looper. A
        // previous notification that has not run yet is removed first. For example, true followed
        // quickly by false reports only "unavailable".
        override fun onOfferwallAvailable(isOfferwallAvailable: Boolean) {
            mainHandler.run {
                val notifyOfferwallAvailable = Runnable {
                    // The host activity gets an observer only if the current UI context resolves
                    // to an Activity that is also a LifecycleOwner.
                    TmgAds.uiContext().asActivityOrNull()?.apply {
                        if (this is LifecycleOwner && observedActivities.add(this)) {
                            lifecycle.addObserver(IronSourceHostActivityObserver(this))
                        }
                    }
                    if (isOfferwallAvailable.not()) {
                        rewardListener?.onAdsUnavailable(this@IronsourceRewardProvider, AdUnavailableReason.AD_NOT_FOUND)
                    } else {
                        rewardListener?.onAdsAvailable(this@IronsourceRewardProvider)
                    }
                }
                pendingNotify?.let { removeCallbacks(it) }
                pendingNotify = notifyOfferwallAvailable
                post(notifyOfferwallAvailable)
            }
        }
    }

    /**
     * appName is ignored; this delegates to the primary constructor.
     */
    @Deprecated("Remove unused appName")
    constructor(context: Context, appName: String, rewardRepository: RewardRepository) :
            this(context, rewardRepository)

    private fun willOpen(event: Event) = event is Event.ActionEvent && event.open && areAdsImmediatelyAvailable()

    override fun areAdsImmediatelyAvailable(): Boolean {
        return IronSource.isOfferwallAvailable()
    }

    override fun createRewardItem(): RewardItem = IronsourceRewardItem(type)

    /**
     * The placement is ignored, because offerwall availability is not tracked per placement.
     */
    override fun areAdsImmediatelyAvailable(placementName: String?) = areAdsImmediatelyAvailable()

    /**
     * Clearing the disposables stops every stream subscription made in init. They are not
     * recreated, so the provider emits no further callbacks.
     */
    override fun cleanup() {
        super.cleanup()
        disposables.clear()
    }

    /**
     * The UI context is captured when the event is emitted, not when it is processed.
     */
    override fun load(placementName: String?) {
        actionSubject.onNext(Event.ActionEvent(
                placementName = resolvePlacement(placementName),
                open = false,
                context = TmgAds.uiContext()))
    }

    override fun open(rewardPendingMessage: String?, placementName: String?) {
        actionSubject.onNext(Event.ActionEvent(rewardPendingMessage, resolvePlacement(placementName), true,
                TmgAds.uiContext()))
    }

    override fun openForChatGift(activity: Activity, rewardPendingMessage: String?, placementName: String?,
                                 recipientUserId: String, giftProductId: String) {
        AdsLogging.logd("chat gift offers aren't supported through ironsource.", TAG)
    }

    /**
     * The setter pushes the config into the stream before validation, so an invalid config still
     * reaches it. Empty keys then make initialization fail.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean {
        val config: RewardProviderConfig = IronsourceConfig(providerConfig)
        this.config = config
        return config.validate()
    }

    /**
     * A null placement becomes "defaultPlacement".
     */
    private fun resolvePlacement(placementName: String?) = placementName ?: "defaultPlacement"

    /**
     * defer rebuilds the check on each subscription, so IronSource.init runs again for every load
     * or open event. A missing key, a missing WebView package or a non-Activity UI context each
     * raise an error that becomes Event.None.
     */
    private fun createIronSourceCompletable(context: Context, config: IronsourceConfig): Completable = Completable.defer {
        Completable.create { emitter ->
            val adUnitId = config.adUnitId ?: ""
            val appKey = config.appKey ?: ""
            if (adUnitId.isNotEmpty() && appKey.isNotEmpty()) {
                // IronSource cannot run without the system WebView
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent. The
                    // elvis throw covers a null result from the platform call. Any exception
                    // aborts initialization.
                    context.packageManager.getPackageInfo("com.google.android.webview", 0)
                            ?: throw PackageManager.NameNotFoundException("com.google.android.webview")
                } catch (e: Exception) {
                    AdsLogging.logd("unable to initialize IronSource without Webview class", TAG, null)
                    emitter.onError(e)
                    return@create
                }
                val activity = TmgAds.uiContext().asActivityOrNull()
                if (activity != null) {
                    // The user id and the listener are set before init.
                    IronSource.setUserId(userId)
                    IronSource.setOfferwallListener(ironSourceOfferwallListener)
                    IronSource.init(activity, appKey, IronSource.AD_UNIT.OFFERWALL)
                    emitter.onComplete()
                } else {
                    emitter.onError(SdkInitializationException("Cannot initialize IronsourceRewardProvider because activity is null"))
                }
            } else {
                emitter.onError(SdkInitializationException("IronSource SDK initialization fails due to missing config keys"))
            }
        }
    }

    /**
     * Consent is forced to true when GDPR does not apply. Otherwise it uses the GDPR policy's
     * result; for example, applies=false with gdpr=false still sets true. The CCPA data is not
     * used here.
     */
    private fun setupPrivacy() = configurePrivacy(
            { (gdpr, _, gpdrApplies) -> IronSource.setConsent(if (gpdrApplies) gdpr else true) },
            {
                AdsLogging.logd("Ironsource complete", TAG, null)
            },
            {
                AdsLogging.logd("unable to initialize Ironsource privacy flags", TAG, it)
                TmgAds.remoteLogger.logException(it)
            }
    )

    /**
     * Three values are zipped. GDPR personalization defaults to true when the policy is not a GDPR
     * policy or fails. CCPA data defaults to an empty UsConsentData under the same conditions.
     * "Applies" defaults to false when no statute plugin is registered. Any remaining error is
     * logged and then completed, so privacy setup never blocks initialization.
     */
    private fun configurePrivacy(onPrivacyResults: (Triple<Boolean, UsConsentData, Boolean>) -> Unit,
                                 onComplete: () -> Unit = {},
                                 onError: (Throwable) -> Unit = {}): Completable = dataUsage.getPolicy(22878)
            .let {
                val statuteAwareness = PluginsRegistry.singleton.fromPlugins()
                val gpdrApplies = statuteAwareness?.isGpdrApplies ?: Single.just(false)
                Single.zip(
                        it.filter { policy -> policy is GdprDataUsagePolicy }
                                .flatMapSingle { policy -> policy.personalizedAdsAllowed }
                                .onErrorReturnItem(true),
                        it.filter { policy -> policy is CcpaDataUsagePolicy }
                                .flatMap { policy -> policy.usConsentData }
                                .toSingle()
                                .onErrorReturnItem(UsConsentData()),
                        gpdrApplies,
                        { gdpr: Boolean, ccpa: UsConsentData, applies: Boolean -> Triple(gdpr, ccpa, applies) }
                )
            }
            .doOnSuccess(onPrivacyResults)
            .ignoreElement().doOnComplete { onComplete() }
            .doOnError(onError).onErrorComplete()

    /**
     * ActionEvent carries a load (open=false) or an open (open=true); None marks a failed
     * initialization.
     */
    sealed class Event {
        data class ActionEvent(
                val rewardPendingMessage: String? = null,
                val placementName: String,
                val open: Boolean = false,
                val context: Context) : Event()

        object None : Event()
    }

    /**
     * Forwards the host activity's pause and resume to the SDK. It holds a strong reference to the
     * activity for as long as the lifecycle keeps the observer.
     */
    class IronSourceHostActivityObserver(val activity: Activity) : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            IronSource.onPause(activity)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            IronSource.onResume(activity)
        }
    }
}
