/*
 * Wraps another reward provider so that config, load and open calls reach it only after an
 * ads-allowed signal says ads are allowed. The signal comes from a privacy statute check, a
 * data-usage policy or a plugin registry. Calls made before the first value arrive subscribe and
 * wait; if that value is false, the listener gets INITIALIZATION_FAILED and the delegate is not
 * called. The latest value is cached in lastSeenAllowed so that synchronous checks can answer
 * without waiting. A wrapper listener on the delegate tracks availability and forwards events to
 * whatever listener the caller sets. Pending waits are collected in disposables.
 */
package sns.rewards

import android.app.Activity

import com.meetme.utils.rxjava.toUnit
import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.privacy.DataUsagePolicyProducer
import com.lantabex.ads.privacy.TmgPrivacyStatuteAwareness
import com.lantabex.ads.privacy.getDataUsage
import com.lantabex.ads.utils.doOnEmpty

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.rewards.RewardListener
import io.wondrous.sns.rewards.rewarditem.RewardItem

import sns.mixins.RxDisposables

/**
 * A [RewardProvider] that only loads, opens or passes configuration to the delegate
 * once the first ads-allowed signal says ads are allowed.
 */
internal class PrivacyAwareRewardProvider(
    private val delegate: RewardProvider,
    adsAllowed: Observable<Boolean>,
    private val presumeValidConfig: Boolean = false
) : RewardProvider, RxDisposables by RxDisposables.Mixin() {

    /**
     * Ads count as allowed exactly when the privacy statute is not active.
     */
    constructor(
            delegate: RewardProvider,
            privacyAwareness: TmgPrivacyStatuteAwareness,
            /**
             * @see [PrivacyAwareRewardProvider.presumeValidConfig]
             */
            presumeValidConfig: Boolean = false
    ) : this(delegate, privacyAwareness.isStatuteActive().map { statuteActive -> !statuteActive }.toObservable(), presumeValidConfig)

    /**
     * Ads count as allowed when the policy's doNotSell flag is false.
     */
    constructor(
            delegate: RewardProvider,
            dataUsage: DataUsagePolicyProducer,
            /**
             * @see [PrivacyAwareRewardProvider.presumeValidConfig]
             */
            presumeValidConfig: Boolean = false
    ) : this(delegate, dataUsage.getPolicy(0).flatMapSingleElement { policy -> Single.just(!policy.doNotSell) }.toObservable(), presumeValidConfig)

    /**
     * Takes the registry's data-usage producer, so the same doNotSell rule decides.
     */
    constructor(
        delegate: RewardProvider,
        plugins: PluginsRegistry,
        /**
         * @see [PrivacyAwareRewardProvider.presumeValidConfig]
         */
        presumeValidConfig: Boolean = false
    ) : this(delegate, plugins.getDataUsage(), presumeValidConfig)

    /**
     * Replays the latest ads-allowed state and records it in [lastSeenAllowed]
     */
    private val areAdsAllowed: Observable<Boolean> =
        adsAllowed
            .doOnNext { lastSeenAllowed = it }
            .mergeWith(Observable.never())
            .replay(1)
            .refCount()
    /**
     * Holds null until the first signal value arrives; merging the signal with a never-ending
     * stream keeps the replayed source from completing, so later subscribers still get the cached
     * value.
     */
    private var lastSeenAllowed: Boolean? = null

    // Emits once if the first ads-allowed state allows ads, completes empty otherwise
    private val whenAdsAllowed: Maybe<Unit> =
        areAdsAllowed.firstOrError()
            .filter { allowed -> allowed }
            .t()
            .toUnit()

    /**
     * Listener handed to the delegate; it tracks availability and forwards to the outside listener.
     */
    private val rewardListenerWrapper = RewardListenerWrapper(null)

    /**
     * Installed at construction, so delegate events pass through the wrapper even if the caller
     * never sets a listener.
     */
    init {
        delegate.rewardListener = rewardListenerWrapper
    }

    /**
     * The getter always returns the wrapper; the setter only retargets the wrapper and reinstalls
     * it, so the caller's listener never reaches the delegate directly.
     */
    override var rewardListener: RewardListener? = rewardListenerWrapper
        get() = rewardListenerWrapper
        set(value) {
            rewardListenerWrapper.delegate = value
            field = rewardListenerWrapper
            delegate.rewardListener = rewardListenerWrapper
        }

    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean {
        // Once a value is cached, the answer is immediate: passed straight through when allowed,
        // false when not.
        return when (lastSeenAllowed) {
            true ->
                delegate.takeConfig(providerConfig)
            false ->
                false
            // With no value yet, the config is checked now and that result is returned at once,
            // while the delegate's takeConfig waits for the signal; e.g. presumeValidConfig false
            // and a config failing validate returns false with nothing subscribed.
            null -> {
                val configValid =
                    presumeValidConfig || RewardProviderConfig(providerConfig).validate()
                if (configValid) {
                    val result = whenAdsAllowed
                        .doOnEmpty {
                            rewardListener?.onAdsUnavailable(delegate, AdUnavailableReason.INITIALIZATION_FAILED)
                        }
                        .subscribe {
                            // A delegate that rejects the config after ads are allowed is reported
                            // the same way as disallowed ads.
                            if (!delegate.takeConfig(providerConfig)) {
                                rewardListener?.onAdsUnavailable(delegate, AdUnavailableReason.INITIALIZATION_FAILED)
                            }
                        }
                    // Kept so that a wait still pending can later be disposed with the others.
                    disposables += result
                }
                configValid
            }
        }
    }

    /**
     * If the first signal value is false, delegate.load is never called and the listener hears
     * INITIALIZATION_FAILED instead.
     */
    override fun load(placementName: String?) {
        val result = whenAdsAllowed
            .doOnEmpty {
                rewardListener?.onAdsUnavailable(delegate, AdUnavailableReason.INITIALIZATION_FAILED)
            }
            .subscribe {
                delegate.load(placementName)
            }

        disposables += result
    }

    /**
     * Unlike load, disallowed ads surface only as false from the Single; the listener is not
     * notified.
     */
    override fun loadSingle(placementName: String?): Single<Boolean> =
        whenAdsAllowed
            .flatMapSingleElement { delegate.loadSingle(placementName) }
            .switchIfEmpty(Single.just(false))

    /**
     * Same gating as load: open reaches the delegate only after ads are allowed.
     */
    override fun open(rewardPendingMessage: String?, placementName: String?) {
        val result = whenAdsAllowed
            .doOnEmpty {
                rewardListener?.onAdsUnavailable(delegate, AdUnavailableReason.INITIALIZATION_FAILED)
            }
            .subscribe {
                delegate.open(rewardPendingMessage, placementName)
            }

        disposables += result
    }

    override fun openForChatGift(
        activity: Activity,
        rewardPendingMessage: String?,
        placementName: String?,
        recipientUserId: String,
        giftProductId: String
    ) {
        // The activity and gift details are captured until the signal arrives, then passed
        // unchanged.
        val result = whenAdsAllowed
            .doOnEmpty {
                rewardListener?.onAdsUnavailable(delegate, AdUnavailableReason.INITIALIZATION_FAILED)
            }
            .subscribe {
                delegate.openForChatGift(
                    activity,
                    rewardPendingMessage,
                    placementName,
                    recipientUserId,
                    giftProductId
                )
            }

        disposables += result
    }

    override fun cleanup() {
        delegate.cleanup()
        disposables.e()
    }

    /**
     * False while no signal value has arrived or ads are disallowed; the delegate is asked only
     * after a true value.
     */
    override fun areAdsImmediatelyAvailable(): Boolean =
        lastSeenAllowed == true && delegate.areAdsImmediatelyAvailable()

    override fun areAdsImmediatelyAvailable(placementName: String?): Boolean =
        lastSeenAllowed == true && delegate.areAdsImmediatelyAvailable(placementName)

    override fun createRewardItem(): RewardItem =
        delegate.createRewardItem()

    override val config: RewardProviderConfig?
        get() = delegate.config

    override val type: RewardType
        get() = delegate.type

    override fun toString(): String =
        "PrivacyAwareRewardProvider<$delegate>"

    /**
     * Availability flag starts false, becomes true on onAdsAvailable and turns false again on
     * shown, completed or unavailable events before forwarding.
     */
    inner class RewardListenerWrapper(var delegate: RewardListener?) : RewardListener {

        var isAvailable: Boolean = false

        override fun onShown(provider: RewardProvider) {
            // An ad that has been shown is no longer available
            isAvailable = false
            delegate?.onShown(provider)
        }

        override fun onAdCompleted(provider: RewardProvider) {
            // A completed ad is no longer available
            isAvailable = false
            delegate?.onAdCompleted(provider)
        }

        override fun onAdsAvailable(provider: RewardProvider) {
            isAvailable = true
            delegate?.onAdsAvailable(provider)
        }

        override fun onAdsUnavailable(provider: RewardProvider, adUnavailabilityReason: AdUnavailableReason) {
            isAvailable = false
            delegate?.onAdsUnavailable(provider, adUnavailabilityReason)
        }

    }
}
