package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.config.IncentivizedVideoConfig

/**
 * The user's standing for rewarded videos: how long ago they registered, and whether the service
 * lets them watch one more rewarded video now.
 */
data class RewardStatus(
    val daysSinceRegistration: Int,
    val canWatch: Boolean
) {

    /**
     * Whether a rewarded video paying [rewardAmount] may be offered: the service must let the user
     * watch one, the user must have registered at least [IncentivizedVideoConfig.getDaysAfterReg]
     * days ago, and the reward must be worth at least the cheapest gift
     * ([IncentivizedVideoConfig.getGiftMinPrice]).
     */
    fun allowsRewardedVideo(rewardAmount: Int, config: IncentivizedVideoConfig): Boolean =
        canWatch && daysSinceRegistration >= config.getDaysAfterReg() && rewardAmount >= config.getGiftMinPrice()
}
