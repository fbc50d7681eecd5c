package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.config.RewardsConfigV2
import io.wondrous.sns.data.model.rewards.RewardStatus
import io.wondrous.sns.data.model.rewards.RewardsConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.userids.TmgUserId

interface RewardRepository {

    fun clear()

    /**
     * Sends a communication that a specific provider's ad has completed, using the default placement.
     */
    @Deprecated("Use providerClientCallback(/4) with a placement name instead.", ReplaceWith("providerClientCallback(\"defaultPlacement\", offer, provider, uuid)"), DeprecationLevel.ERROR)
    fun providerClientCallback(offer: String, provider: String, uuid: String): Completable {
        // This overload can no longer be compiled against. Its body forwards with the fixed
        // placement "defaultPlacement".
        return providerClientCallback("defaultPlacement", offer, provider, uuid)
    }

    /**
     * Sends a communication that a specific provider's ad has completed.
     */
    fun providerClientCallback(placement: String, offer: String, provider: String, uuid: String): Completable

    /**
     * Forwards as the rewarded-video category and apiName, using rewardId as the uuid. adUnitId is
     * not passed on.
     */
    @Deprecated("Use providerClientCallback(/4) instead.", ReplaceWith("providerClientCallback(placementName, RewardType.REWARDEDVIDEO.category, RewardType.REWARDEDVIDEO.apiName, rewardId)"), level = DeprecationLevel.ERROR)
    fun mopubRewardedVideoClientCallback(rewardId: String, adUnitId: String, placementName: String): Completable =
        providerClientCallback(placementName, RewardType.REWARDEDVIDEO.category, RewardType.REWARDEDVIDEO.apiName, rewardId)

    /**
     * Deprecated only at warning level, so callers still compile and implementations must still
     * provide it.
     */
    @Deprecated("This uses a legacy hack of an existing API, and should not be used for future placements.")
    fun mopubRewardedVideoChatGiftClientCallback(rewardId: String, @TmgUserId recipientUserId: String, giftProductId: String): Completable

    fun getConfigV2(): Single<RewardsConfigV2>

    /**
     * The rewards config in the form the MoPub rewarded-video provider reads: MoPub's offer (its ad
     * unit, views allowed, amount and placements) from the same config as [getConfigV2], valid for
     * that config's time to live. Only MoPub's offer is read in this form; without a MoPub ad unit
     * the offer is null. A placement's or the offer's views left unset allow any number.
     */
    fun getConfig(): Single<RewardsConfig> = getConfigV2().map { config ->
        val mopub = config.getProviderConfig(RewardType.REWARDEDVIDEO.apiName).takeIf { it.getString("adUnitId") != null }?.let { offer ->
            RewardsConfig.Offers.Mopub(
                offer.getString("adUnitId")!!,
                offer.getInt("availableViews", Int.MAX_VALUE),
                offer.getInt("amount", 0),
                offer.getPlacementOverrides().filter { it.getString("name") != null }.map {
                    RewardsConfig.Offers.Mopub.Placement(it.getString("name")!!, it.getString("adUnitId"),
                        it.getInt("availableViews", -1).takeIf { views -> views >= 0 }, it.getBool("showCountdown"))
                })
        }
        RewardsConfig(RewardsConfig.Offers(mopub, null, null, null), null, System.currentTimeMillis() + config.getTimeToLiveMillis())
    }

    /** The current user's standing for rewarded videos (registration age, whether one may be watched now). */
    fun getRewardStatus(): Observable<RewardStatus>
}
