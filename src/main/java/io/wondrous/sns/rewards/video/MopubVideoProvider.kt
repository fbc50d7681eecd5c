/*
 * Drives MoPub rewarded videos through one state machine. A caller asks whether ads are available,
 * or asks to play. The provider then fetches the rewards config from the repository, initializes
 * the MoPub SDK against the last started activity, loads a video for the chosen placement and
 * shows it. Each step finishes asynchronously, so targetState records whether the caller wanted a
 * loaded or a playing video, and the SDK and load callbacks carry on toward that goal. View
 * counts, kept per placement or config-wide, gate both loading and playing, and each playback
 * attempt sends a client callback with a fresh random reward id.
 */
package io.wondrous.sns.rewards.video

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Base64

import com.google.gson.JsonObject
import com.mopub.common.MoPub
import com.mopub.common.MoPubReward
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.privacy.ConsentStatus
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoListener
import com.mopub.mobileads.MoPubRewardedVideoManager
import com.mopub.mobileads.MoPubRewardedVideos
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.mopub.MopubKeyword
import com.lantabex.ads.mopub.MopubKeywordUtils

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.rewards.RewardsConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.RewardListener
import io.wondrous.sns.rewards.RewardedVideo
import io.wondrous.sns.rewards.video.mopub.R

import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Holds all mutable state on the instance and drives it from the caller's calls and from MoPub
 * listener callbacks; the config and subscribe paths shown observe on the main thread, except the
 * client callback, which only logs.
 */
class MopubVideoProvider(
    val repository: RewardRepository
) : RewardedVideo.Provider {

    /**
     * Typical path: uninitialized → initializing → initialized → loading → loaded → playing →
     * initialized after close. initializationFailed is left only through initialize once the
     * config expiry has passed.
     */
    enum class State {
        uninitialized,
        initializing,
        initialized,
        initializationFailed,
        loading,
        loaded,
        playing;
    }

    /**
     * Forwards every activity lifecycle event to the MoPub SDK and remembers the most recently
     * started activity, which initialization and the SDK ready callback use as their activity.
     */
    class LifecycleCallbacks(activity: Activity)
        : Application.ActivityLifecycleCallbacks {

        /**
         * Held weakly so the provider never keeps a finished activity alive; it starts as the
         * activity passed to initialize, before any onActivityStarted has fired.
         */
        private var lastActivityStarted =
                WeakReference(activity)

        /**
         * Returns null once the activity has been garbage collected, in which case initialization
         * stops in the uninitialized state.
         */
        fun lastActivityStarted(): Activity? =
                lastActivityStarted.get()

        override fun onActivityPaused(activity: Activity) {
            MoPub.onPause(activity)
        }

        /**
         * The reference is replaced before MoPub is told, so any later lookup sees the newest
         * started activity.
         */
        override fun onActivityStarted(activity: Activity) {
            lastActivityStarted =
                    WeakReference(activity)
            MoPub.onStart(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            MoPub.onDestroy(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

        /**
         * After MoPub is told the activity stopped, the rewarded video context is refreshed
         * through MopubRewardedVideoUtils.
         */
        override fun onActivityStopped(activity: Activity) {
            MoPub.onStop(activity)
            MopubRewardedVideoUtils.updateRewardedVideoContext()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            MoPub.onCreate(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            MoPub.onResume(activity)
        }
    }

    companion object {
        /**
         * Used as the log tag for every AdsLogging call here and as a prefix in the client
         * callback error messages.
         */
        var TAG = "com.lantabex.ads.mopub.rewardedvideo"
            private set
        /**
         * Length passed to the countdown overlay shown before a video when the placement has
         * showCountdown set.
         */
        const val COUNTDOWN_TIME_SECONDS = 3L
        /**
         * Name sent in the reward JSON and to the client callback when no placement matched the
         * requested name.
         */
        const val DEFAULT_PLACEMENT_NAME = "defaultPlacement"
    }

    /**
     * Keeps the MoPub keyword in step with the value; for example, age 25 becomes the keyword
     * m_age with value "25", and null clears the keyword.
     */
    var age: Int? = null
        set(value) {
            field = value
            ageKeyword = value?.let { MopubKeyword("m_age", value.toString()) }
        }

    /**
     * MALE maps to "m" and FEMALE to "f". Any other gender clears the keyword and leaves the
     * setter early, although the field itself was already updated.
     */
    var gender: Gender? = null
        set(value) {
            field = value
            genderKeyword = value?.let {
                MopubKeyword("m_gender", when (value) {
                    Gender.MALE -> "m"
                    Gender.FEMALE -> "f"
                    else -> { genderKeyword = null; return }
                })
            }
        }

    /**
     * Setting null clears the app_version keyword, so it is left out of the next load request.
     */
    var appVersion: String? = null
        set(value) {
            field = value
            appVersionKeyword = value?.let { MopubKeyword("app_version", value) }
        }

    /**
     * Keywords are cached when their source values change, so loadVideo only has to collect the
     * non-null ones.
     */
    private var bundleIdKeyword: MopubKeyword? = null
    private var ageKeyword: MopubKeyword? = null
    private var genderKeyword: MopubKeyword? = null
    private var appVersionKeyword: MopubKeyword? = null

    /**
     * Most entry points check this first and return or branch on it, which prevents overlapping
     * initialize, load or play sequences.
     */
    private var state = State.uninitialized
    /**
     * Set only on a successful load and used when checking and showing the video; playVideo
     * dereferences it only in the loaded state, which is reached only after it has been set.
     */
    private var lastAdUnitIdLoaded: String? = null
    /**
     * One-shot flag: when a video closes and this is true, it is cleared and a new load starts at
     * once.
     */
    private var reloadWhenFinished: Boolean = false
    private var lifecycleCallbacks: LifecycleCallbacks? = null
    /**
     * Null means the config-wide ad unit and view limit apply; it is replaced by name lookup on
     * each areAdsAvailable and playVideo call.
     */
    private var targetPlacement: RewardsConfig.Offers.Mopub.Placement? = null
    /**
     * Goal still pending across asynchronous steps: loaded means a load should follow
     * initialization, and playing means the video should also be shown once loaded.
     */
    private var targetState: State? = null
    /**
     * Recipient and gift held while a play request waits for a load; playVideoInternal uses them
     * as defaults and then clears them.
     */
    private var targetRecipientUserId: String? = null
    private var targetGiftProductId: String? = null
    private var config: RewardsConfig.Offers.Mopub? = null
    /**
     * Starts at Long.MAX_VALUE, so the config never counts as expired until a real expiry is
     * received.
     */
    private var configExpirationTimestamp = Long.MAX_VALUE
    private var configDisposable: Disposable? = null
    private var clientCallbackDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Config-wide count, used only for plays on placements without their own availableViews.
     */
    private var videosPlayedCount = 0
    /**
     * Per-placement counts, keyed by placement object, for placements that define availableViews.
     */
    private val videosPlayedCountByPlacement =
            HashMap<RewardsConfig.Offers.Mopub.Placement, Int>()

    /**
     * Set by playVideo and receives playback events: started, closed, reward and playback error.
     */
    private var rewardListener: RewardedVideo.ProviderListener? = null
    /**
     * Set by areAdsAvailable and receives availability results; cleared after a load failure so it
     * is not notified again.
     */
    private var providerListener: RewardedVideo.ProviderListener? = null

    /**
     * Null until a MoPub config has been received.
     */
    override fun rewardValue(): Int? = config?.amount

    /**
     * Registered with MoPub only after the SDK reports initialization, so these callbacks assume a
     * config and lifecycle callbacks already exist.
     */
    val mopubListener = object : MoPubRewardedVideoListener {
        override fun onRewardedVideoClicked(adUnitId: String) {
        }

        override fun onRewardedVideoClosed(adUnitId: String) {
            // The state is reset before the reload so that loadVideo's initialized guard passes.
            state = State.initialized

            AdsLogging.logd("mopub rewarded video closed: {adUnitId = $adUnitId}.", TAG)

            if (reloadWhenFinished) {
                reloadWhenFinished = false
                loadVideo()
            }

            rewardListener?.onVideoClosed()
        }

        override fun onRewardedVideoCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
            AdsLogging.logd("mopub rewarded video completed: {success = ${reward.isSuccessful}}.", TAG)
            // Only successful rewards are forwarded; the amount comes from the config, or 0 if
            // none is held.
            if (!reward.isSuccessful) {
                return
            }

            rewardListener?.onRewardReceived(
                RewardedVideo.Reward(RewardedVideo.Reward.Mediator.mopub, config?.amount ?: 0)
            )
        }

        override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
            // Failures that arrive while initializing or playing are ignored, since no load of
            // this provider is pending then.
            if (state != State.loading && state != State.loaded) {
                return
            }
            val oldState = state
            state = State.initialized
            targetState = null
            targetPlacement = null
            // Only a failure during an active load reports AD_NOT_FOUND; a video that was already
            // loaded and failed later is only logged, and the state drops back to initialized.
            if (oldState == State.loading) {
                AdsLogging.logd("loading mopub rewarded video failed: {adUnitId = $adUnitId}.", TAG)

                providerListener?.onAdsUnavailable(RewardListener.AdUnavailabilityReason.AD_NOT_FOUND)
                giveUpFocusOnProviderListener()
            }
            if (oldState == State.loaded) {
                AdsLogging.logd(
                    "mopub rewarded video was loaded but has now failed, it may have " +
                            "expired: {adUnitId = $adUnitId}.",
                    TAG
                )
            }
        }

        override fun onRewardedVideoLoadSuccess(adUnitId: String) {
            // Ignores success callbacks that arrive after the load was abandoned or reset.
            if (state != State.loading) {
                return
            }
            state = State.loaded
            AdsLogging.logd("mopub rewarded video loaded: {adUnitId = $adUnitId}.", TAG)
            lastAdUnitIdLoaded = adUnitId
            // Availability is reported before any auto-play, and is rate-checked against the
            // current target placement even though the load itself already passed that check.
            providerListener?.let {
                when {
                    isRateLimited(targetPlacement) ->
                        it.onAdsUnavailable(RewardListener.AdUnavailabilityReason.RATE_LIMITED)
                    else -> it.onAdsAvailable()
                }
            }
            // Completes a pending play request; a rate-limited placement clears the goal without
            // playing.
            if (targetState == State.playing) {
                targetState = null
                if (!isRateLimited(targetPlacement)) {
                    playVideoInternal()
                }
            }
        }

        override fun onRewardedVideoStarted(adUnitId: String) {
        }

        override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: MoPubErrorCode) {
            // Returns to initialized so a later areAdsAvailable call can load again, and tells the
            // play listener no ad is available.
            state = State.initialized
            rewardListener?.onAdsUnavailable(RewardListener.AdUnavailabilityReason.AD_NOT_FOUND)
        }
    }

    /**
     * Clears both view counters so a refreshed config starts its limits from zero.
     */
    private fun resetToUninitializedState() {
        state = State.uninitialized
        videosPlayedCount = 0
        videosPlayedCountByPlacement.clear()
    }

    // Placements without their own view limit are counted against the config-wide limit.
    private fun isRateLimited(targetPlacement: RewardsConfig.Offers.Mopub.Placement?): Boolean {
        // Example: with config availableViews 5 and a placement without its own limit, the fifth
        // play makes this true. With a null config, Int.MAX_VALUE is used and it never becomes
        // true.
        if (targetPlacement?.availableViews == null &&
            videosPlayedCount >= (config?.availableViews ?: Int.MAX_VALUE)
        ) {
            return true
        }
        // Example: a placement with availableViews 2 that has been played twice gives 2 >= 2, so
        // it is limited. A placement without its own limit compares against Int.MAX_VALUE here.
        return (videosPlayedCountByPlacement[targetPlacement] ?: 0) >=
                (targetPlacement?.availableViews ?: Int.MAX_VALUE)
    }

    private fun incrementVideosPlayedCount() {
        // Mirrors isRateLimited: a null placement, or one without its own limit, increments the
        // global counter. The second branch can only be reached with a non-null placement.
        when {
            targetPlacement?.availableViews == null ->
                videosPlayedCount++
            targetPlacement != null -> videosPlayedCountByPlacement[targetPlacement!!] =
                    (videosPlayedCountByPlacement[targetPlacement!!] ?: 0) + 1
        }
    }

    private fun isConfigExpired() = System.currentTimeMillis() > configExpirationTimestamp

    /**
     * Precondition: the state must be initialized; any other state makes this a no-op, so
     * duplicate calls while loading or playing do nothing.
     */
    private fun loadVideo() {
        if (state != State.initialized) {
            return
        }
        state = State.loading

        when {
            // An expired config restarts the whole sequence: the counters reset, the state becomes
            // uninitialized, and a loaded goal is recorded (unless play is already pending) so
            // that loading resumes after the new config and SDK initialization. With no started
            // activity, it stays uninitialized.
            isConfigExpired() -> {
                AdsLogging.logd(
                    "mopub rewarded video config has expired, will request new " +
                            "config before loading a video.", TAG
                )
                resetToUninitializedState()
                if (targetState == null) {
                    targetState = State.loaded
                }
                lifecycleCallbacks?.lastActivityStarted()?.let {
                    initialize(it, targetPlacement?.name)
                }
                return
            }
            // A rate-limited placement returns to initialized and drops any pending goal, so a
            // queued play is abandoned.
            isRateLimited(targetPlacement) -> {
                AdsLogging.logd(
                    "can't load video ${targetPlacement?.let { "for " + it.name + " " } ?: ""}" +
                            "because ${targetPlacement?.availableViews
                                ?: config?.availableViews} videos have already been played.", TAG
                )
                state = State.initialized
                targetState = null
                providerListener?.onAdsUnavailable(RewardListener.AdUnavailabilityReason.RATE_LIMITED)
                return
            }
        }
        // A placement's own ad unit takes priority over the config-wide one.
        val adUnitId = targetPlacement?.adUnitId ?: config?.adUnitId
        if (adUnitId == null) {
            AdsLogging.logd("can't load video because adUnitId is null.", TAG)
            state = State.initialized
            targetState = null
            providerListener?.onAdsUnavailable(RewardListener.AdUnavailabilityReason.AD_UNIT_ID_NOT_FOUND)
            return
        }
        // Age and gender go in as user-data keywords; bundle id, app version and consent status go
        // in as targeting keywords.
        val userDataKeyword =
            listOfNotNull(
                ageKeyword,
                genderKeyword
            )
        val userTargetingOptions =
            listOfNotNull(
                bundleIdKeyword,
                appVersionKeyword,
                getGdprConsentKeyword()
            )

        val requestParameters = MoPubRewardedVideoManager.RequestParameters(
            MopubKeywordUtils.toKeywordsString(userTargetingOptions),
            MopubKeywordUtils.toKeywordsString(userDataKeyword)
        )

        AdsLogging.logd(
            "loading mopub rewarded video: {adUnitId = $adUnitId, " +
                    "userDataKeyword = $userDataKeyword}.", TAG, null
        )
        // A pending loaded goal is fulfilled by starting the load, while a pending playing goal
        // stays set until the load succeeds.
        if (targetState == State.loaded) {
            targetState = null
        }
        MoPubRewardedVideos.loadRewardedVideo(adUnitId, requestParameters)
    }

    /**
     * Runs on either SDK initialization path and continues toward any pending goal. Without a live
     * activity it falls back to uninitialized.
     */
    private fun onSdkInitialized() {
        val activity = lifecycleCallbacks?.lastActivityStarted()
        if (activity == null) {
            AdsLogging.logd("mopub rewarded video has initialized but can't be " +
                    "used because no activity reference was found.", TAG)
            state = State.uninitialized
            return
        }
        // Points MoPub at the current activity and attaches the listener before the state reaches
        // initialized, so load callbacks can be handled.
        MoPubRewardedVideoManager.updateActivity(activity)
        MoPubRewardedVideos.setRewardedVideoListener(mopubListener)
        state = State.initialized
        when (targetState) {
            State.loaded, State.playing -> {
                loadVideo()
            }
            else -> {
            }
        }
    }

    /**
     * Stores the config and its expiry, then initializes MoPub. The placement is chosen by
     * matching the requested name; an unmatched or null name leaves it null.
     */
    private fun onConfigReturned(
        config: RewardsConfig.Offers.Mopub,
        expirationTimestamp: Long,
        source: String? = null
    ) {
        AdsLogging.logd("mopub rewarded video config received: ${config}.", TAG, null)
        this.config = config
        this.configExpirationTimestamp = expirationTimestamp
        this.targetPlacement = config.placements.find { it.name == source }

        val activity = lifecycleCallbacks?.lastActivityStarted()
        if (activity == null) {
            AdsLogging.logd(
                "mopub rewarded video can't be initialized because no activity " +
                        "reference was found.", TAG
            )
            state = State.uninitialized
            return
        }
        // If the SDK is already running, only the rewarded video manager is set up and the flow
        // continues synchronously.
        if (MoPub.isSdkInitialized()) {
            MoPubRewardedVideoManager.init(activity)
            onSdkInitialized()
        } else {
            // The SDK is configured with the config-wide ad unit id even when a placement has its
            // own.
            val sdkConfiguration = SdkConfiguration.Builder(config.adUnitId).build()
            MoPub.initializeSdk(
                activity,
                sdkConfiguration,
                SdkInitializationListener {
                    // The callback is ignored unless this provider is still waiting on
                    // initialization.
                    if (state != State.initializing) {
                        return@SdkInitializationListener
                    }
                    onSdkInitialized()
                })
        }
    }

    /**
     * Only acts from uninitialized; calls in any other state return, so concurrent requests share
     * one initialization.
     */
    fun initialize(activity: Activity, placementName: String? = null) {
        if (state != State.uninitialized) {
            return
        }
        state = State.initializing
        AdsLogging.logd("initializing MopubProvider for rewarded video.", TAG, null)
        // The bundle keyword comes from the activity's package name and is refreshed on each
        // initialization.
        bundleIdKeyword = MopubKeyword("bundle", activity.packageName)
        // Lifecycle callbacks are registered once per provider and reused until destroy clears
        // them.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = LifecycleCallbacks(activity)
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(
                lifecycleCallbacks
            )
        }

        configDisposable =
                repository.getConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A config with no MoPub offer fails initialization, but its expiry is
                            // stored, so areAdsAvailable retries initialization once that expiry
                            // passes.
                            if (it.offers.mopub == null) {
                                state = State.initializationFailed
                                configExpirationTimestamp = it.expiratonTimestamp
                                providerListener?.onAdsUnavailable(RewardListener.AdUnavailabilityReason.INITIALIZATION_FAILED)
                                return@subscribe
                            }
                            onConfigReturned(it.offers.mopub!!, it.expiratonTimestamp, placementName)
                        }, {
                            // On a repository error, the config is treated as expiring 30 minutes
                            // from now, which delays any retry through areAdsAvailable until then.
                            state = State.initializationFailed
                            configExpirationTimestamp =
                                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30)
                            providerListener?.onAdsUnavailable(RewardListener.AdUnavailabilityReason.INITIALIZATION_FAILED)
                        })
    }

    /**
     * The recipient and gift default to the stored targets, so the auto-play after a load uses the
     * values from the original playVideo call.
     */
    private fun playVideoInternal(
        activity: Activity? = null,
        recipientUserId: String? = targetRecipientUserId,
        giftProductId: String? = targetGiftProductId
    ) {
        // Only a loaded video can start; the state becomes playing before the client callback is
        // built, so clientCallback's state check passes.
        if (state != State.loaded) {
            return
        }
        state = State.playing
        targetRecipientUserId = null
        targetGiftProductId = null

        // A fresh id per playback links the client callback to the reward data shown with the
        // video.
        val rewardId = UUID.randomUUID().toString()
        AdsLogging.logd(
            "executing client callback: {adUnitId = $lastAdUnitIdLoaded, rewardId = $rewardId}.", TAG
        )

        // The callback is sent even if the countdown is later dismissed. It fails after 10
        // seconds, and its result is only logged.
        clientCallbackDisposable = clientCallback(rewardId, recipientUserId, giftProductId)
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    AdsLogging.logd("client callback completed successfully.", TAG)
                }, {
                    AdsLogging.logd("client callback failed: ${it::class.java.simpleName}: ${it.message}", TAG)
                })

        // Builds a JSON object with the rewardId and the placement name, then Base64-encodes its
        // bytes without line wrapping and passes them to showRewardedVideo as its second argument.
        val playVideo = {
            val userRewardIdJson = JsonObject().apply {
                addProperty("rewardId", rewardId)
                addProperty("placement", targetPlacement?.name ?: DEFAULT_PLACEMENT_NAME)
            }.toString()

            val mopubRewardId = userRewardIdJson.toByteArray()

            AdsLogging.logd(
                "playing mopub rewarded video for ${targetPlacement?.name ?: "global"} " +
                        "placement: {adUnitId = $lastAdUnitIdLoaded, rewardId = $rewardId}.", TAG
            )
            incrementVideosPlayedCount()
            rewardListener?.onVideoStarted()
            MoPubRewardedVideos.showRewardedVideo(
                lastAdUnitIdLoaded!!,
                Base64.encodeToString(mopubRewardId, Base64.NO_WRAP).trim()
            )
        }

        // The countdown runs only when an activity is given and the placement enables it;
        // auto-play after a load passes no activity, so it never shows a countdown.
        if (activity == null || targetPlacement?.showCountdown != true) {
            playVideo.invoke()
        } else {
            val loadingMessageResId =
                    when {
                        // The gift message needs both a recipient and a gift product; otherwise
                        // the credits message is used.
                        recipientUserId != null && giftProductId != null ->
                            R.string.rewarded_video_loading_message_gift
                        else ->
                            R.string.rewarded_video_loading_message_credits
                    }
            countdownDisposable =
                    RewardedVideoDialogs.showCountdownOverlay(
                        COUNTDOWN_TIME_SECONDS,
                        loadingMessageResId
                    )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                playVideo.invoke()
                            }, {
                                // Dismissing the overlay puts the state back to loaded, so the
                                // same loaded video can be played later.
                                if (it is RewardedVideoDialogs.DismissedError) {
                                    state = State.loaded
                                    AdsLogging.logd(
                                        "won't play video because user dismissed countdown dialog.", TAG)
                                }
                            })
        }
    }

    /**
     * Looks up the placement locally, without changing targetPlacement, and reports true only for
     * a loaded video under its view limit.
     */
    override fun areAdsImmediatelyAvailable(placementName: String?): Boolean {
        val targetPlacement = config?.placements?.find { it.name == placementName }
        return state == State.loaded && !isRateLimited(targetPlacement)
    }

    /**
     * Replaces the availability listener and target placement on every call, then advances the
     * state machine according to the current state.
     */
    override fun areAdsAvailable(
        activity: Activity,
        listener: RewardedVideo.ProviderListener,
        placementName: String?
    ) {
        this.providerListener = listener
        targetPlacement = config?.placements?.find { it.name == placementName }
        when (state) {
            // A pending playing goal is preserved; only an empty goal becomes loaded.
            State.uninitialized -> {
                if (targetState == null) {
                    targetState = State.loaded
                }
                initialize(activity, placementName)
            }
            State.initializing -> {
                if (targetState == null) {
                    targetState = State.loaded
                }
            }
            State.initialized -> loadVideo()
            // Retries initialization only once the stored expiry has passed; before that, it
            // reports failure immediately.
            State.initializationFailed -> {
                if (isConfigExpired()) {
                    if (targetState == null) {
                        targetState = State.loaded
                    }
                    initialize(activity, placementName)
                    return
                }

                listener.onAdsUnavailable(RewardListener.AdUnavailabilityReason.INITIALIZATION_FAILED)
            }
            State.loading -> {
                // a load is already in progress and will report to the listener
            }
            State.loaded -> {
                // A rate-limited placement clears any pending goal, including a queued play.
                when {
                    isRateLimited(targetPlacement) -> {
                        AdsLogging.logd(
                            "video is loaded but current placement ${targetPlacement?.let { it.name + " " } ?: ""}" +
                                    "is rate limited - ${targetPlacement?.availableViews
                                        ?: config?.availableViews} videos have already been played.", TAG
                        )
                        targetState = null
                        listener.onAdsUnavailable(RewardListener.AdUnavailabilityReason.RATE_LIMITED)
                    }
                    else -> {
                        // A pending playing goal is left set here, so only a loaded goal counts as
                        // satisfied.
                        if (targetState == State.loaded) {
                            targetState = null
                        }
                        listener.onAdsAvailable()
                    }
                }
            }
            State.playing ->
                listener.onAdsUnavailable(
                    RewardListener.AdUnavailabilityReason.VIDEO_ALREADY_PLAYING
                )
        }
    }

    /**
     * Plays at once when a valid loaded video exists; otherwise it records a playing goal and
     * routes through areAdsAvailable, which loads or initializes first.
     */
    override fun playVideo(
        activity: Activity,
        listener: RewardedVideo.ProviderListener,
        reloadWhenFinished: Boolean,
        placementName: String?,
        recipientUserId: String?,
        giftProductId: String?
    ) {
        // A second play request while a video is showing is ignored.
        if (state == State.playing) {
            return
        }
        // Dispose and nullify the possibly active clientCallback disposable
        clientCallbackDisposable?.dispose()
        clientCallbackDisposable = null

        this.rewardListener = listener
        this.reloadWhenFinished = reloadWhenFinished
        targetPlacement = config?.placements?.find { it.name == placementName }
        // hasRewardedVideo confirms that MoPub still holds the loaded ad before it is shown.
        if (state == State.loaded && !isRateLimited(targetPlacement) &&
            MoPubRewardedVideos.hasRewardedVideo(lastAdUnitIdLoaded!!)
        ) {
            playVideoInternal(activity, recipientUserId, giftProductId)
            return
        }

        // A load that MoPub no longer holds is discarded by dropping to initialized, so
        // areAdsAvailable starts a fresh load.
        if (state == State.loaded && !MoPubRewardedVideos.hasRewardedVideo(lastAdUnitIdLoaded!!)) {
            AdsLogging.logd(
                "video was loaded earlier but now mopub is reporting it as unavailable, " +
                        "will attempt to load another video and play it.", TAG
            )
            state = State.initialized
        }

        // These targets are consumed by the auto-play in onRewardedVideoLoadSuccess through
        // playVideoInternal's default arguments.
        targetState = State.playing
        targetRecipientUserId = recipientUserId
        targetGiftProductId = giftProductId
        areAdsAvailable(activity, listener, placementName)
    }

    private fun clientCallback(
        rewardId: String,
        recipientUserId: String?,
        giftProductId: String?
    ) = when {
        // Guards against being built outside a playback; playVideoInternal sets playing first, so
        // the guard passes there.
        state != State.playing -> {
            Completable.error(
                IllegalStateException(
                    "$TAG: cannot execute client callback because of incorrect state: " +
                            "{state = $state}."
                )
            )
        }
        // A plain reward goes to the generic client callback, under the placement name or the
        // default placement name.
        recipientUserId == null && giftProductId == null ->
            repository.providerClientCallback(
                targetPlacement?.name ?: DEFAULT_PLACEMENT_NAME,
                RewardType.REWARDEDVIDEO.category,
                RewardType.REWARDEDVIDEO.apiName,
                rewardId
            )
        // A gift callback requires both ids; exactly one of them produces an
        // IllegalArgumentException instead.
        recipientUserId != null && giftProductId != null ->
            repository.mopubRewardedVideoChatGiftClientCallback(rewardId, recipientUserId, giftProductId)
        else ->
            Completable.error(
                IllegalArgumentException(
                    "$TAG: all arguments are required to be supplied for a rewarded video gift to be " +
                            "sent: {recipientUser = $recipientUserId, giftProductId = $giftProductId}."
                )
            )
    }

    /**
     * Unregisters the lifecycle hooks and cancels pending config, client callback and countdown
     * work.
     */
    override fun destroy(context: Context) {
        lifecycleCallbacks?.let {
            (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null

        configDisposable?.dispose()
        configDisposable = null

        clientCallbackDisposable?.dispose()
        clientCallbackDisposable = null

        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    /**
     * Detaches the availability listener so later load events do not reach a caller that was
     * already told ads are unavailable.
     */
    private fun giveUpFocusOnProviderListener(){
        providerListener = null
    }


    /**
     * Always returns a keyword; if the personal information manager is unavailable, the status is
     * reported as UNKNOWN.
     */
    private fun getGdprConsentKeyword(): MopubKeyword {
        val personalInformationManager = MoPub.getPersonalInformationManager()
        val consentStatus = personalInformationManager?.personalInfoConsentStatus ?: ConsentStatus.UNKNOWN
        return MopubKeyword("consent_status", consentStatus.value)
    }

}
