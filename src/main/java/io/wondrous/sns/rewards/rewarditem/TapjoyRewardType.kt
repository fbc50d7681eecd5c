package io.wondrous.sns.rewards.rewarditem

import io.wondrous.sns.data.model.rewards.RewardType

/**
 * Tapjoy's offer wall.
 */
object TapjoyRewardType : RewardType("TAPJOY", RewardType.CATEGORY_OFFERWALL)
