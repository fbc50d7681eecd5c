/*
 * Drives the TheoremReach survey SDK as a reward provider through a single state machine, where
 * load and open move it from UNINITIALIZED through initialization and survey loading to showing
 * the reward center. A request that arrives before the provider is ready is remembered in
 * targetState, and initialize and the availability callback resume it once their step finishes.
 * The callback, registered during loading, moves state to SURVEYS_LOADED or back to INITIALIZED
 * and notifies rewardListener. Opening the reward center also sends a client callback through the
 * optional RewardRepository, whose subscriptions are held until cleanup.
 */
package io.wondrous.sns.rewards.theoremreach

import android.app.Activity
import android.content.Context
import com.lantabex.ads.AdsLogging
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.rewards.TheoremReachConfig
import io.wondrous.sns.rewards.RewardListener
import com.lantabex.ads.TmgAds
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.asActivityOrNull
import sns.rewards.AbstractRewardProvider
import java.lang.ref.WeakReference
import java.util.Locale
import theoremreach.com.theoremreach.TheoremReach
import theoremreach.com.theoremreach.TheoremReachSurveyAvailableListener

class TheoremReachRewardProvider : AbstractRewardProvider {

    /**
     * Typed copy of config, null whenever the assigned config is not a TheoremReachConfig; the
     * availability callback only notifies the listener while it is set.
     */
    private var theoremReachConfig: TheoremReachConfig? = null

    private var state: State = State.UNINITIALIZED

    /**
     * What a caller asked for while an earlier step was still running: SURVEYS_LOADED after a
     * load, SURVEYS_SHOWING after an open, and null once served.
     */
    private var targetState: State? = null
    private val TAG: String = "com.lantabex.ads.rewards.theoremreach"
    /**
     * Holds the client-callback subscriptions so cleanup can dispose them.
     */
    private val disposables = CompositeDisposable()

    private var rewardRepository: RewardRepository? = null

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    constructor(context: Context) : super(context)
    /**
     * Without a repository, opening the reward center skips the client callback.
     */
    constructor(context: Context, rewardRepository: RewardRepository) : this(context) {
        this.rewardRepository = rewardRepository
    }

    override var config: RewardProviderConfig? = null
        set(value) {
            if (value != theoremReachConfig) {
                state = State.UNINITIALIZED
            }
            if (value is TheoremReachConfig) {
                field = value
                theoremReachConfig = value
            } else {
                field = null
                theoremReachConfig = null
            }
        }
    override val type: RewardType = RewardType.THEOREMREACH

    private fun initialize(activity: Activity, placementName: String?) {
        AdsLogging.logd("initialize: userId=$userId, state=$state", TAG)

        // Initialization starts only from UNINITIALIZED. A failed or running attempt is not
        // retried until a different config resets the state.
        if (state != State.UNINITIALIZED) {
            return
        }

        state = State.INITIALIZING

        theoremReachConfig?.apply {
            // A null or empty app key counts as a failed initialization.
            val key = appKey ?: ""
            if (key.isEmpty()) {
                AdsLogging.logd("unable to initialize TheoremReach without valid appKey", TAG)
                state = State.INITIALIZATION_FAILED
            } else {
                TheoremReach.initWithApiKeyAndUserIdAndActivityContext(
                    key,
                    userId,
                    activity
                )
                TheoremReach.getInstance().onResume(activity)
                state = State.INITIALIZED

                // Resumes a pending request. For example, open() while UNINITIALIZED sets
                // SURVEYS_SHOWING, so this load reaches LOADING_SURVEYS with that target still set
                // for the availability callback.
                when (targetState) {
                    State.SURVEYS_LOADED, State.SURVEYS_SHOWING -> {
                        load(activity, placementName)
                    }
                    else -> Unit
                }
            }
        } ?: run {
            AdsLogging.logd("unable to initialize TheoremReach without valid config", TAG)
            state = State.INITIALIZATION_FAILED
        }
    }

    override fun load(placementName: String?) {
        // Does nothing when the UI context can't be used as an Activity.
        TmgAds.uiContext().asActivityOrNull()?.let { load(it, placementName) }
    }

    override fun open(rewardPendingMessage: String?, placementName: String?) {
        TmgAds.uiContext().asActivityOrNull()?.let { open(it, rewardPendingMessage, placementName) }
    }

    fun load(activity: Activity, placementName: String?) {
        AdsLogging.logd("loading surveys: userId=$userId, state=$state", TAG)

        // States that are mid-step ignore repeated loads, since the running step finishes on its
        // own.
        when (state) {
            State.UNINITIALIZED -> {
                targetState = State.SURVEYS_LOADED
                initialize(activity, placementName)
            }
            State.INITIALIZING -> {
                // no-op
            }
            State.INITIALIZATION_FAILED -> {
                rewardListener?.onAdsUnavailable(this, AdUnavailableReason.INITIALIZATION_FAILED)
            }
            State.INITIALIZED -> {
                state = State.LOADING_SURVEYS

                // A pending open keeps SURVEYS_SHOWING so the availability callback can show the
                // surveys, while a pending load is satisfied by this fetch.
                if (targetState == State.SURVEYS_LOADED) {
                    targetState = null
                }
                // Loading means registering a fresh availability listener, and the SDK's answer
                // arrives in TheoremReachListener.
                TheoremReach.getInstance().setTheoremReachSurveyAvailableListener(TheoremReachListener(activity, placementName))
            }
            State.LOADING_SURVEYS -> {
                // no-op
            }
            // Surveys are already loaded, so the listener is told at once without fetching again.
            State.SURVEYS_LOADED -> {
                TheoremReach.getInstance().onResume(activity)
                rewardListener?.onAdsAvailable(this)
            }
            State.SURVEYS_SHOWING -> {
                // no-op
            }
        }
    }

    fun open(activity: Activity, rewardPendingMessage: String?, placementName: String?) {
        AdsLogging.logd("open: userId=$userId, state=$state", TAG)

        // Each state before SURVEYS_LOADED records SURVEYS_SHOWING and lets the running or next
        // step reach it. A failed initialization ignores the request.
        when (state) {
            State.UNINITIALIZED -> {
                targetState = State.SURVEYS_SHOWING
                initialize(activity, placementName)
            }
            State.INITIALIZING -> {
                targetState = State.SURVEYS_SHOWING
            }
            State.INITIALIZATION_FAILED -> {
                // no-op
            }
            State.INITIALIZED -> {
                targetState = State.SURVEYS_SHOWING
                load(activity, placementName)
            }
            State.LOADING_SURVEYS -> {
                targetState = State.SURVEYS_SHOWING
            }
            State.SURVEYS_LOADED -> {
                targetState = null
                val theoremReachInstance = TheoremReach.getInstance()

                // With no survey, state stays SURVEYS_LOADED and the open request is dropped,
                // because targetState was already cleared.
                if (!theoremReachInstance.isSurveyAvailable) {
                    AdsLogging.logd("no surveys available. unable to start survey activity: userId=$userId, state=$state", TAG)
                } else {
                    TheoremReach.getInstance().onResume(activity)
                    state = State.SURVEYS_SHOWING
                    AdsLogging.logd("starting theoremreach survey activity: userId=$userId, state=$state", TAG)
                    // For example, a null placement reports "defaultPlacement" and, in an English
                    // locale, the provider name "theoremreach".
                    setProviderClientCallback(
                        placementName ?: "defaultPlacement",
                        type.category,
                        type.name.toLowerCase(Locale.getDefault()),
                        userId
                    )
                    TheoremReach.getInstance().showRewardCenter()
                    rewardListener?.onShown(this)
                    // State returns to INITIALIZED right after the reward center starts, so the
                    // next load fetches surveys again.
                    state = State.INITIALIZED
                }
            }
            State.SURVEYS_SHOWING -> {
            }
        }
    }

    override fun openForChatGift(activity: Activity, rewardPendingMessage: String?, placementName: String?, recipientUserId: String, giftProductId: String) {
        AdsLogging.logd("chat gift offers aren't supported through theorem reach.", TAG)
    }

    /**
     * Disposes pending client callbacks and pauses the SDK, leaving state unchanged.
     */
    override fun cleanup() {
        super.cleanup()
        disposables.clear()
        TheoremReach.getInstance().onPause()
    }

    override fun areAdsImmediatelyAvailable(placementName: String?): Boolean {
        return areAdsImmediatelyAvailable()
    }

    /**
     * True only after the SDK reported surveys and before they were opened; the placement is
     * ignored.
     */
    override fun areAdsImmediatelyAvailable(): Boolean {
        return state == State.SURVEYS_LOADED
    }

    private fun setProviderClientCallback(
        placement: String,
        offer: String,
        provider: String,
        uuid: String
    ) {
        // Fire-and-forget request on the io scheduler whose results are only logged.
        rewardRepository?.let { rewardRepository ->
            rewardRepository.providerClientCallback(placement, offer, provider, uuid)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        AdsLogging.logd("Client callback completed successfully", TAG)
                    },
                    {
                        AdsLogging.logd("Client callback error", TAG, it)
                    }
                )
                .also {
                    addDisposable(it)
                }
        }
    }

    internal enum class State {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZATION_FAILED,
        INITIALIZED,
        LOADING_SURVEYS,
        SURVEYS_LOADED,
        SURVEYS_SHOWING
    }

    private inner class TheoremReachListener(activity: Activity, val placementName: String?) : TheoremReachSurveyAvailableListener {

        /**
         * The reference is weak so the SDK-held listener does not keep the Activity alive. If the
         * Activity is gone, state still updates but the listener is not notified.
         */
        val activityRef = WeakReference(activity)

        override fun theoremreachSurveyAvailable(surveyAvailable: Boolean) {
            val activity = activityRef.get()
            if (surveyAvailable) {
                // State changes on whatever thread calls back, while listener calls and the
                // pending open run on the Activity's UI thread.
                state = State.SURVEYS_LOADED
                AdsLogging.logd("surveys available: userId=$userId, state=$state", TAG)

                activity?.runOnUiThread {
                    if (theoremReachConfig != null) {
                        rewardListener?.onAdsAvailable(this@TheoremReachRewardProvider)
                    }
                    // Serves an open() that arrived during loading; open then sees SURVEYS_LOADED
                    // and shows the reward center.
                    if (targetState == State.SURVEYS_SHOWING) {
                        open(activity, null, placementName)
                    }
                }
            } else {
                // Returning to INITIALIZED lets a later load register a new listener. A pending
                // SURVEYS_SHOWING target is kept.
                state = State.INITIALIZED
                AdsLogging.logd("surveys not available: userId=$userId, state=$state", TAG)
                if (activity != null && theoremReachConfig != null) {
                    rewardListener?.onAdsUnavailable(this@TheoremReachRewardProvider, AdUnavailableReason.AD_NOT_FOUND)
                }
            }
        }
    }
}
