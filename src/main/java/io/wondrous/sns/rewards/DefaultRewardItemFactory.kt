/*
 * Chooses the reward item for a provider: rewarded-video providers get a fresh
 * RewardedVideoRewardItem, and every other provider builds its own.
 */
package io.wondrous.sns.rewards

import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.RewardedVideoRewardItem
import sns.rewards.RewardProvider
import javax.inject.Inject

/**
 * @suppress
 *
 *
 * Creates a rewardItem related to a RewardProvider.
 */
@Deprecated("To be replaced with a composite factory, with contributions from each third party type=>item")
class DefaultRewardItemFactory @Inject constructor() : RewardItem.Factory {

    override fun create(provider: RewardProvider): RewardItem {
        // Compares apiName strings, so any provider whose type has the same apiName as
        // REWARDEDVIDEO takes this branch.
        return if (provider.type.apiName == RewardType.REWARDEDVIDEO.apiName) {
            RewardedVideoRewardItem()
        } else {
            provider.createRewardItem()
        }
    }
}
