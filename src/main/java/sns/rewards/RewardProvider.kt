package sns.rewards

import android.app.Activity

import io.reactivex.Single
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.rewards.RewardListener
import io.wondrous.sns.rewards.rewarditem.RewardItem

/**
 * One source of rewards (a video network or an offer wall): it takes its config, loads and opens
 * its ads and tells its [rewardListener] what happened.
 */
interface RewardProvider {

    var rewardListener: RewardListener?

    val config: RewardProviderConfig?

    val type: RewardType

    /**
     * Reads this provider's config; true when it is usable.
     */
    fun takeConfig(providerConfig: RewardConfigContainer): Boolean

    fun load(placementName: String?)

    /**
     * Loads an ad for the placement; true once one is ready to show.
     */
    fun loadSingle(placementName: String?): Single<Boolean> =
        Single.fromCallable {
            load(placementName)
            areAdsImmediatelyAvailable(placementName)
        }

    fun open(rewardPendingMessage: String?, placementName: String?)

    fun openForChatGift(activity: Activity, rewardPendingMessage: String?, placementName: String?, @TmgUserId recipientUserId: String, giftProductId: String)

    fun cleanup()

    fun areAdsImmediatelyAvailable(): Boolean

    fun areAdsImmediatelyAvailable(placementName: String?): Boolean =
        areAdsImmediatelyAvailable()

    fun createRewardItem(): RewardItem
}
