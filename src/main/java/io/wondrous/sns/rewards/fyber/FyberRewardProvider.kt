/*
 * Adapts the Fyber offerwall SDK to the app's reward-provider contract, driven by a small state
 * machine in state plus a pending goal in targetState. When load or open runs in UNINITIALIZED,
 * initialize first checks the config, the system WebView package and privacy signals, then starts
 * the SDK. Once INITIALIZED, load sends an offerwall request; its FyberRequestCallback stores the
 * returned Intent and moves to OFFERS_LOADED. open launches that Intent and resets to INITIALIZED,
 * so each loaded Intent is shown at most once. targetState lets a call made during setup or
 * loading resume itself when that step ends.
 */
package io.wondrous.sns.rewards.fyber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.fyber.Fyber
import com.fyber.ads.AdFormat
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError
import com.fyber.user.User
import com.fyber.utils.StringUtils
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.privacy.DataUsagePolicyProducer
import com.lantabex.ads.privacy.UsConsentData
import com.lantabex.ads.privacy.fromPlugins
import com.lantabex.ads.privacy.getDataUsage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.asActivityOrNull
import io.wondrous.sns.rewards.rewarditem.FyberOffersRewardItem
import io.wondrous.sns.rewards.rewarditem.FyberSurveyRewardItem
import io.wondrous.sns.rewards.rewarditem.RewardItem
import sns.mixins.RxDisposables
import sns.rewards.AbstractRewardProvider
import java.lang.ref.WeakReference

/**
 * type picks both the reward item created and the placement id used when no override exists;
 * dataUsage is read each time initialize runs setUpPrivacy.
 */
class FyberRewardProvider @JvmOverloads constructor(
    context: Context,
    private val appName: String,
    private val rewardRepository: RewardRepository,
    override val type: FyberRewardType = FyberRewardType.Offerwall,
    private val dataUsage: DataUsagePolicyProducer = PluginsRegistry.singleton.getDataUsage(),
) : AbstractRewardProvider(context), RxDisposables by RxDisposables.Mixin() {

    /**
     * Current lifecycle step; load and openWithActivityContext branch on it, and the config setter
     * can reset it to UNINITIALIZED.
     */
    private var state: State = State.UNINITIALIZED
    /**
     * Intent delivered in onAdAvailable; consumed and cleared when the offerwall is started.
     */
    private var loadedIntent: Intent? = null
    /**
     * What the caller wants once the current asynchronous step ends: OFFERS_LOADED from load,
     * OFFERS_SHOWING from open, or null when nothing is pending.
     */
    private var targetState: State? = null
    /**
     * Typed copy of config kept in sync by the setter; while it is null, the request callback
     * tells no listener about results.
     */
    private var fyberConfig: FyberConfig? = null
    private val TAG = "com.lantabex.ads.rewards.fyber"

    enum class State {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZATION_FAILED,
        INITIALIZED,
        LOADING_OFFERS,
        OFFERS_LOADED,
        OFFERS_SHOWING
    }

    override var config: RewardProviderConfig? = null
        set(value) {
        // Any value that differs from the stored FyberConfig, including null, forces
        // re-initialization on the next load. A non-Fyber value clears both fyberConfig and config.
        if (value != fyberConfig) {
            // If an initialization is still in flight, its onComplete then sees a state other than
            // INITIALIZING and skips starting the SDK.
            state = State.UNINITIALIZED
        }
        if (value is FyberConfig) {
            fyberConfig = value
            field = value
        } else {
            fyberConfig = null
            field = null
        }
    }

    /**
     * The parsed config is stored even when it fails validation; the return value only reports
     * validity, and initialize separately rejects an empty adUnitId or appKey.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean {
        val config = FyberConfig(providerConfig)
        this.config = config
        return config.validate()
    }

    /**
     * Survey categories get a survey item, anything else an offers item; both receive the same
     * type.
     */
    override fun createRewardItem(): RewardItem =
        if (type.category == RewardType.CATEGORY_SURVEY) {
            FyberSurveyRewardItem(type)
        } else {
            FyberOffersRewardItem(type)
        }

    /**
     * Only a stored offerwall Intent counts as available; the overload below ignores the
     * placement.
     */
    override fun areAdsImmediatelyAvailable(): Boolean =
        state == State.OFFERS_LOADED

    override fun areAdsImmediatelyAvailable(placementName: String?): Boolean =
        areAdsImmediatelyAvailable()

    /**
     * Does anything only from UNINITIALIZED, so repeated load or open calls during setup don't
     * start a second initialization.
     */
    private fun initialize(activity: Activity, placementName: String?) {
        AdsLogging.logd("initialize: userId=${userId}, state=$state", TAG)
        if (state != State.UNINITIALIZED) {
            return
        }
        // Set before validation so each early return below leaves INITIALIZATION_FAILED rather
        // than UNINITIALIZED; load then reports that failure until the config setter resets the
        // state.
        state = State.INITIALIZING
        val config = fyberConfig ?: run {
            AdsLogging.logd("unable to initialize Fyber without valid config", TAG)
            state = State.INITIALIZATION_FAILED
            return
        }
        val adUnitId = config.adUnitId
        if (adUnitId.isNullOrEmpty()) {
            AdsLogging.logd("unable to initialize Fyber without valid adUnitId", TAG)
            state = State.INITIALIZATION_FAILED
            return
        }
        val appKey = fyberConfig?.appKey
        if (appKey.isNullOrEmpty()) {
            AdsLogging.logd("unable to initialize Fyber without valid appKey", TAG)
            state = State.INITIALIZATION_FAILED
            return
        }
        // Fyber needs the Android System WebView package to be installed
        try {
            // getPackageInfo normally throws NameNotFoundException for a missing package; the null
            // check sends the other outcome into the same catch.
            if (activity.packageManager.getPackageInfo("com.google.android.webview", 0) == null) {
                throw PackageManager.NameNotFoundException("com.google.android.webview")
            }
        } catch (e: Exception) {
            AdsLogging.logd("unable to initialize Fyber without Webview class", TAG)
            state = State.INITIALIZATION_FAILED
            return
        }
        // The privacy lookup is asynchronous, so the SDK starts from onComplete and the state
        // stays INITIALIZING until then.
        setUpPrivacy(
            onPrivacyResults = { (shouldTreatUserAsChildDirected, dataUsageAsserted, isGdpr) ->
                if (isGdpr) {
                    // The first Triple element, personalizedAdsAllowed from the policy, is passed
                    // as the consent flag, and only when GDPR applies.
                    User.setGdprConsent(shouldTreatUserAsChildDirected, appContext)
                }
                val usPrivacyString = dataUsageAsserted.asUsConsentString
                val appContext = appContext
                if (appContext != null) {
                    // A null string removes the key from the SDK's privacy values.
                    User.setIabUsPrivacyString(usPrivacyString, appContext)
                }
            },
            onError = {
                state = State.INITIALIZATION_FAILED
                AdsLogging.logd("unable to initialize Fyber privacy flags", TAG, it)
                TmgAds.remoteLogger.logException(it)
            },
            onComplete = {
                if (state == State.INITIALIZING) {
                    // Runs only while still INITIALIZING; a config change during the privacy
                    // lookup resets the state and so skips this start.
                    val sdk = Fyber.with(adUnitId, activity)
                    val userId = userId
                    if (StringUtils.notNullNorEmpty(userId)) {
                        sdk.withUserId(userId)
                    }
                    // appKey is non-empty here, and trim removes any surrounding whitespace.
                    sdk.withSecurityToken(appKey.trim())
                    sdk.start()

                    state = State.INITIALIZED
                    // Resumes a pending load or open: load sends the request, and with
                    // OFFERS_SHOWING pending the callback later opens the wall.
                    if (targetState == State.OFFERS_LOADED || targetState == State.OFFERS_SHOWING) {
                        load(placementName)
                    }
                }
            }
        ).also {
            // Subscribing starts the privacy chain; holding it in disposables lets cleanup cancel
            // it.
            disposables += it.subscribe()
        }
    }

    /**
     * INITIALIZING, LOADING_OFFERS and OFFERS_SHOWING are ignored here; work already under way
     * finishes through its own callbacks.
     */
    override fun load(placementName: String?) {
        AdsLogging.logd("loading rewards: userId=${userId}, state=$state", TAG)
        when (state) {
            State.UNINITIALIZED -> {
                // Recorded before initialize so its onComplete continues straight into this load.
                targetState = State.OFFERS_LOADED
                TmgAds.uiContext().asActivityOrNull()?.let {
                    initialize(it, placementName)
                } ?: run {
                    AdsLogging.logd("Cannot initialize FyberRewardProvider for rewarded video: $placementName", TAG)
                }
            }
            State.INITIALIZED -> {
                state = State.LOADING_OFFERS
                // A pending OFFERS_SHOWING stays set so the callback can open the wall once offers
                // arrive.
                if (targetState == State.OFFERS_LOADED) {
                    targetState = null
                }
                val params = mapOf(
                    "pub0" to appName,
                    "pub1" to "android"
                )
                // Example: placementName "home" with an override gives that override's
                // fyberPlacementId; no override, a null id or a null placementName gives
                // type.category.
                val fyberPlacementId = if (placementName != null) {
                    config?.getPlacementOverride(placementName, type.category)?.fyberPlacementId ?: type.category
                } else {
                    type.category
                }
                val activity = TmgAds.uiContext().asActivityOrNull() ?: run {
                    // Rolls back from LOADING_OFFERS so a later load can retry.
                    state = State.INITIALIZED
                    AdsLogging.logd("Cannot load FyberRewardProvider offers without activity: $placementName", TAG)
                    return
                }
                // The callback holds the activity only through a WeakReference, so a pending
                // request does not keep that Activity reachable.
                val callback = FyberRequestCallback(activity, placementName)
                val request = OfferWallRequester.create(callback)
                // custom parameters go into the request's custom parameters
                if (params.isNotEmpty()) {
                    request.addParameters(params)
                }
                request.withPlacementId(fyberPlacementId)
                // the SDK sends the request only when context, device, SDK state and callback type are valid
                request.request(TmgAds.uiContext())
            }
            State.OFFERS_LOADED -> {
                // Offers already loaded: report availability at once without a new request.
                rewardListener?.onAdsAvailable(this)
            }
            State.INITIALIZATION_FAILED -> {
                rewardListener?.onAdsUnavailable(this, AdUnavailableReason.INITIALIZATION_FAILED)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * rewardPendingMessage is not used; without a current Activity the call only logs.
     */
    override fun open(rewardPendingMessage: String?, placementName: String?) {
        AdsLogging.logd("open: userId=${userId}, state=$state", TAG)
        TmgAds.uiContext().asActivityOrNull()?.let {
            openWithActivityContext(placementName, it)
        } ?: run {
            AdsLogging.logd("Cannot initialize FyberRewardProvider for rewarded video: $placementName", TAG)
        }
    }

    override fun openForChatGift(
        activity: Activity,
        rewardPendingMessage: String?,
        placementName: String?,
        recipientUserId: String,
        giftProductId: String
    ) {
        // Logging is the only effect of this override.
        AdsLogging.logd("chat gift offers aren't supported through fyber.", TAG)
    }

    /**
     * Moves toward showing the offerwall from whatever state the provider is in; the asynchronous
     * states only record OFFERS_SHOWING so the request callback opens the wall when offers arrive.
     */
    private fun openWithActivityContext(placementName: String?, activity: Activity) {
        when (state) {
            State.UNINITIALIZED -> {
                targetState = State.OFFERS_SHOWING
                initialize(activity, placementName)
            }
            State.INITIALIZING -> {
                targetState = State.OFFERS_SHOWING
            }
            State.INITIALIZED -> {
                targetState = State.OFFERS_SHOWING
                load(placementName)
            }
            State.LOADING_OFFERS -> {
                targetState = State.OFFERS_SHOWING
            }
            State.OFFERS_LOADED -> {
                targetState = null
                val intent = loadedIntent
                if (intent == null) {
                    // Without an Intent, drop back to INITIALIZED so a later load requests again.
                    state = State.INITIALIZED
                    AdsLogging.logd("unable to start offerwall activity without valid intent: userId=${userId}, state=$state", TAG)
                    return
                }

                state = State.OFFERS_SHOWING
                AdsLogging.logd("starting offerwall activity: userId=${userId}, state=$state", TAG)
                // Reports the show to the repository in the background; a null placement is sent
                // as "defaultPlacement".
                setProviderClientCallback(placementName ?: "defaultPlacement", type.category, type.apiName, userId)
                activity.startActivity(intent)
                rewardListener?.onShown(this)
                // The state returns to INITIALIZED right after launch, so OFFERS_SHOWING lasts
                // only for these lines and the next load can request fresh offers.
                state = State.INITIALIZED
                loadedIntent = null
            }
            State.INITIALIZATION_FAILED -> {
                // no-op
            }
            State.OFFERS_SHOWING -> {
                // no-op
            }
        }
    }

    /**
     * Being an inner class, each handler writes the provider's state and loadedIntent directly.
     */
    inner class FyberRequestCallback(activity: Activity, val placementName: String?) : RequestCallback {
        val activityRef = WeakReference(activity)

        override fun onAdAvailable(intent: Intent) {
            state = State.OFFERS_LOADED
            loadedIntent = intent
            AdsLogging.logd("onAdAvailable: userId=${userId}, state=${state.toString()}", TAG)
            fyberConfig?.let { rewardListener?.onAdsAvailable(this@FyberRewardProvider) }
            // Auto-opens only when an open arrived during setup or loading and the requesting
            // Activity still exists; open then looks up the current UI context itself instead of
            // using activityRef.
            if (activityRef.get() != null && targetState == State.OFFERS_SHOWING) {
                open(null, placementName)
            }
        }

        override fun onAdNotAvailable(format: AdFormat) {
            AdsLogging.logd("onAdNotAvailable: userId=${userId}, state=${state.toString()}", TAG)
            // Back to INITIALIZED so the next load sends a fresh request.
            state = State.INITIALIZED
            fyberConfig?.let { rewardListener?.onAdsUnavailable(this@FyberRewardProvider, AdUnavailableReason.AD_NOT_FOUND) }
        }

        override fun onRequestError(error: RequestError) {
            AdsLogging.logd("onRequestError: userId=${userId}, state=${state.toString()}, error=$error", TAG)
            // Unlike onAdNotAvailable, no listener is called; only the state returns to
            // INITIALIZED.
            state = State.INITIALIZED
        }
    }

    override fun cleanup() {
        super.cleanup()
        // Clearing disposables cancels a pending privacy setup and any running client callback.
        disposables.clear()
    }

    /**
     * Runs on the io scheduler; success and failure are only logged.
     */
    private fun setProviderClientCallback(placement: String, offer: String, provider: String, uuid: String) {
        disposables.plusAssign(
            rewardRepository.providerClientCallback(placement, offer, provider, uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    { AdsLogging.logd("Client callback completed successfully", TAG) },
                    { error -> AdsLogging.logd("Client callback error", TAG, error) }
                )
        )
    }

    /**
     * Zips three privacy signals into one Triple for onPrivacyResults, then runs onComplete; on
     * failure it runs onError instead and still completes, so a subscriber never sees an error.
     */
    private fun setUpPrivacy(
        onPrivacyResults: (Triple<Boolean, UsConsentData, Boolean>) -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit
    ): Completable {

        // Both gdpr and ccpa below are built from this one Maybe.
        val dataUsagePolicy = dataUsage.getPolicy(262)

        val awareness = PluginsRegistry.singleton.fromPlugins()
        // Without an awareness plugin, GDPR is treated as not applying.
        val gdprPolicy = awareness?.isGpdrApplies ?: Single.just(false)

        // The first element is whether the policy allows personalized ads; true when the lookup
        // fails or yields nothing. An empty Maybe makes flatMapSingle error, and
        // onErrorReturnItem turns that error into true.
        val gdpr = dataUsagePolicy
            .flatMapSingle { it.personalizedAdsAllowed }
            .onErrorReturnItem(true)
        // When the policy holds no US consent data, toSingle errors on the empty Maybe and a default
        // UsConsentData() is used instead.
        val ccpa = dataUsagePolicy
            .flatMap { it.usConsentData }
            .toSingle()
            .onErrorReturnItem(UsConsentData())

        val gdprCcpaStatuteAwareness = { gdprConsent: Boolean, usConsent: UsConsentData, gdprApplies: Boolean ->
            Triple(gdprConsent, usConsent, gdprApplies)
        }

        // Example: personalized ads allowed, no US consent data and no awareness plugin give
        // Triple(true, UsConsentData(), false), so setGdprConsent is skipped. Because gdpr and
        // ccpa fall back on error, onError is reached only by a failing gdprPolicy or an exception
        // thrown in onPrivacyResults.
        return Single.zip(gdpr, ccpa, gdprPolicy, gdprCcpaStatuteAwareness)
            .doOnSuccess(onPrivacyResults)
            .toCompletable()
            .doOnComplete(onComplete)
            .doOnError(onError)
            .onErrorComplete()
    }
}
