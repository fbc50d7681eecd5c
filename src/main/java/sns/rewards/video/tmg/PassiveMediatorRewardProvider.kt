/*
 * Offers rewarded video ads through a passive ad mediator, with view limits per placement and per
 * provider. Assigning a config asks the protocol for an AdMediator and pushes it into a subject,
 * and the passive rewards object reads the mediator from that subject. load waits for the passive
 * source to become ready and reports availability. open waits for it to be ready, shows the ad,
 * counts one view, waits for the first reward event and then reports the new state. Subscriptions
 * are collected in disposables, and cleanup releases them together with the protocol and the
 * passive source.
 */
package sns.rewards.video.tmg

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.annotation.RestrictTo

import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.AdMediator
import com.lantabex.ads.mediator.ObservableMediatorSource
import com.lantabex.ads.mediator.reward.MediatorPassiveRewards
import com.lantabex.ads.mediator.reward.PassiveRewards
import com.lantabex.ads.mediator.reward.RewardEvent
import com.lantabex.ads.plugin.PluginsRegistry

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.rewards.AdUnavailableReason.AD_NOT_FOUND
import io.wondrous.sns.rewards.AdUnavailableReason.INITIALIZATION_FAILED
import io.wondrous.sns.rewards.AdUnavailableReason.RATE_LIMITED
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.RewardedVideoRewardItem
import io.wondrous.sns.rewards.video.RewardPlacement

import kotlin.jvm.JvmOverloads

import sns.mixins.RxDisposables
import sns.rewards.AbstractRewardProvider

import io.reactivex.subjects.BehaviorSubject

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class PassiveMediatorRewardProvider @JvmOverloads constructor(
    context: Context,
    private val rewardRepository: RewardRepository,
    private val protocol: MediatorRewardsProtocol = DefaultProtocol(PluginsRegistry.singleton)
) : AbstractRewardProvider(context), RxDisposables by RxDisposables.Mixin() {

    /**
     * Built on first access. The config setter calls this too, and inside the setter config still
     * returns the old value. On the very first assignment the item therefore starts with a null
     * payout, and the setter then applies the new amount.
     */
    private val rewardItem by lazy {
        RewardedVideoRewardItem(type).apply {
            setButtonPayoutAmount(config?.amount)
        }
    }

    /**
     * The BehaviorSubject replays the latest mediator to late subscribers. The map wraps each
     * mediator in a one-element list for the mediator source.
     */
    private val mediatorSubject = BehaviorSubject.create<AdMediator>()
    private val mediatorSource = ObservableMediatorSource(mediatorSubject.map { listOf(it) })
    private val passive: PassiveRewards = MediatorPassiveRewards(mediatorSource)

    /**
     * Only placements with their own availableViews are keyed here. Every other view increments
     * videosPlayedCount.
     */
    private val videosPlayedCountByPlacement = HashMap<String, Int>()
    private var videosPlayedCount = 0

    /**
     * Goes through the config setter even when the protocol returns null. It returns the result of
     * validate(), or false when there is no config.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer) =
        protocol.takeConfig(providerConfig).also { config = it }?.validate() ?: false

    override fun getType() = protocol.type

    override var config: RewardProviderConfig? = null
        set(value) {
            value?.amount?.let {
                rewardItem.setButtonPayoutAmount(it)
            }

            // Assigning an equal config keeps the counters and the current mediator. A null config
            // clears the counters but emits nothing, so the previous mediator stays in the
            // subject.
            if (field != value) {
                resetRateLimits()
                value?.let { protocol.createMediator(it) }?.let { mediatorSubject.onNext(it) }
            }

            field = value
        }

    fun resetRateLimits() {
        videosPlayedCount = 0
        videosPlayedCountByPlacement.clear()
    }

    /**
     * Only sets the scheduler. Subscribing is left to the caller.
     */
    open fun setProviderClientCallback(placement: String, offer: String, provider: String, uuid: String) =
        rewardRepository.providerClientCallback(placement, offer, provider, uuid).subscribeOn(Schedulers.io())

    /**
     * Subscriptions are released before the protocol and the passive source, so no pending stream
     * keeps using them.
     */
    override fun cleanup() {
        super.cleanup()
        disposables.e()
        protocol.cleanup()
        passive.destroy()
    }

    override fun createRewardItem(): RewardItem = rewardItem

    override fun areAdsImmediatelyAvailable(): Boolean = areAdsImmediatelyAvailable(null)

    /**
     * A null placement falls back to the provider-wide limit.
     */
    override fun areAdsImmediatelyAvailable(placementName: String?) =
        !isRateLimited(placementName) && passive.isReady

    override fun load(placementName: String?) {
        if (isRateLimited(placementName)) {
            rewardListener?.onAdsUnavailable(this, RATE_LIMITED)
            return
        }

        // onReady has no take(1), so this subscription may report availability on every ready
        // emission until cleanup. Each call to load adds another subscription.
        passive.placementName = placementName
        disposables.plusAssign(passive
            .onReady
            .onErrorResumeNext { t: Throwable ->
                TmgAds.remoteLogger.logException(t)
                // After an error the stream ends without reporting the ad as available.
                rewardListener?.onAdsUnavailable(this, INITIALIZATION_FAILED)
                Observable.empty<Unit>()
            }
            .subscribe {
                val placement = findRewardPlacement(placementName)
                placement?.amount?.let(rewardItem::setButtonPayoutAmount)
                rewardListener?.onAdsAvailable(this)
            }
        )
    }

    override fun openForChatGift(activity: Activity, rewardPendingMessage: String?,
                                 placementName: String?, recipientUserId: String, giftProductId: String) {
        open(rewardPendingMessage, placementName)
    }

    override fun open(rewardPendingMessage: String?, placementName: String?) {
        // Unlike load, this sets the placement before the rate-limit check.
        passive.placementName = placementName

        if (isRateLimited(placementName)) {
            rewardListener?.onAdsUnavailable(this, RATE_LIMITED)
            return
        }

        // take(1) limits each open call to at most one show attempt.
        disposables.plusAssign(passive
            .onReady
            .take(1)
            .onErrorResumeNext { t: Throwable ->
                TmgAds.remoteLogger.logException(t)
                rewardListener?.onAdsUnavailable(this, AD_NOT_FOUND)
                Observable.empty<Unit>()
            }
            .switchMapSingle {
                Single.just(Unit)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .switchMapMaybe {
                // The view is counted as soon as show succeeds, before any reward arrives.
                // firstElement ends the stream after one reward event.
                if (passive.show(userId)) {
                    val placement = findRewardPlacement(placementName)

                    placement?.amount?.let(rewardItem::setButtonPayoutAmount)

                    incrementVideosPlayedCount(placementName)

                    rewardListener?.onShown(this)

                    passive.rewardEvents.firstElement()
                } else {
                    // Maybe.empty completes the stream, so the subscribe block below does not run.
                    rewardListener?.onAdsUnavailable(this, AD_NOT_FOUND)
                    Maybe.empty()
                }
            }
            .onErrorResumeNext { _: Throwable -> Observable.empty<RewardEvent>() }
            .subscribe {
                // Runs once per reward event. For example, with a placement limit of 3 and two
                // earlier views, this third view brings the count to 3, so the listener gets
                // RATE_LIMITED.
                resetUserId()

                rewardPendingMessage?.let { Toast.makeText(appContext, it, Toast.LENGTH_SHORT).show() }

                when {
                    isRateLimited(placementName) -> rewardListener?.onAdsUnavailable(this, RATE_LIMITED)
                    !passive.isReady -> rewardListener?.onAdsUnavailable(this, AD_NOT_FOUND)
                    else -> rewardListener?.onAdsAvailable(this)
                }
            }
        )
    }

    /**
     * Returns null when the placement name is null or when the config has no override for it.
     */
    private fun findRewardPlacement(placementName: String?): RewardPlacement? =
        placementName?.let { config?.getPlacementOverride(it) }?.let(::RewardPlacement)

    // A placement-specific view limit takes precedence over the provider-wide limit.
    private fun isRateLimited(placementName: String?): Boolean =
        findRewardPlacement(placementName)
            ?.takeIf { it.availableViews != null }
            ?.let { (videosPlayedCountByPlacement[it.name] ?: 0) >= it.availableViews!! }
            ?: (videosPlayedCount >= (config?.availableViews ?: Int.MAX_VALUE))

    /**
     * Must choose the same counter as isRateLimited. For a placement "p" with availableViews 2,
     * two shows make the count for "p" equal to 2, the global count stays unchanged, and "p"
     * becomes limited. When the config has no availableViews, the global limit is Int.MAX_VALUE.
     */
    private fun incrementVideosPlayedCount(placementName: String?) {
        val placement = findRewardPlacement(placementName)
        if (placement?.availableViews != null) {
            videosPlayedCountByPlacement[placement.name] = (videosPlayedCountByPlacement[placement.name] ?: 0) + 1
        } else {
            videosPlayedCount++
        }
    }

    companion object {
        private val TAG = "PassiveMediatorRewards"
    }
}
