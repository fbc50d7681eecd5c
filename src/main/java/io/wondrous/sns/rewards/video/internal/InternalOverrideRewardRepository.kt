/*
 * Wraps another RewardRepository and forwards each call to it with the same arguments. The one
 * change is in getConfigV2, where each config the delegate emits is wrapped in
 * InternalOverrideRewardsConfig together with the ad unit override and provider name given to the
 * constructor. Reward callbacks, status and clearing therefore behave exactly as the delegate's
 * do.
 */
package io.wondrous.sns.rewards.video.internal

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardsConfigV2
import io.wondrous.sns.data.model.rewards.RewardStatus
import io.wondrous.sns.data.model.userids.TmgUserId

class InternalOverrideRewardRepository(private val delegate: RewardRepository,
                                       private val adUnitOverride: String,
                                       private val forProviderName: String) : RewardRepository {

    override fun getConfigV2(): Single<RewardsConfigV2> {
        // Wrapping happens inside map, so nothing is fetched beyond the delegate's own config
        // request, and a delegate error passes through untouched.
        return delegate.getConfigV2().map { InternalOverrideRewardsConfig(it, adUnitOverride, forProviderName) }
    }

    @Deprecated(
            message = "Use providerClientCallback(/4) instead.",
            replaceWith = ReplaceWith("providerClientCallback(placementName, RewardType.REWARDEDVIDEO.category, RewardType.REWARDEDVIDEO.apiName, rewardId)"),
            level = DeprecationLevel.ERROR
    )
    /**
     * Although callers get a compile error from the ERROR deprecation level, the interface still
     * declares it, so it is implemented and simply forwarded.
     */
    override fun mopubRewardedVideoClientCallback(rewardId: String, adUnitId: String, placementName: String): Completable {
        return delegate.mopubRewardedVideoClientCallback(rewardId, adUnitId, placementName)
    }

    @Deprecated(message = "This uses a legacy hack of an existing API, and should not be used for future placements.")
    override fun mopubRewardedVideoChatGiftClientCallback(rewardId: String, @TmgUserId recipientUserId: String, giftProductId: String): Completable {
        return delegate.mopubRewardedVideoChatGiftClientCallback(rewardId, recipientUserId, giftProductId)
    }

    @Deprecated(
            message = "Use providerClientCallback(/4) with a placement name instead.",
            replaceWith = ReplaceWith("providerClientCallback(\"defaultPlacement\", offer, provider, uuid)"),
            level = DeprecationLevel.ERROR
    )
    override fun providerClientCallback(offer: String, provider: String, uuid: String): Completable {
        return delegate.providerClientCallback(offer, provider, uuid)
    }

    /**
     * This four-argument form is the one the deprecated overloads name as their replacement.
     */
    override fun providerClientCallback(placement: String, offer: String, provider: String, uuid: String): Completable {
        return delegate.providerClientCallback(placement, offer, provider, uuid)
    }

    override fun getRewardStatus(): Observable<RewardStatus> = delegate.getRewardStatus()

    /**
     * Only the delegate holds clearable state; this wrapper keeps nothing but its constructor
     * values.
     */
    override fun clear() {
        delegate.clear()
    }
}
