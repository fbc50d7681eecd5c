package io.wondrous.sns.rewards.rewarditem

import io.wondrous.sns.data.model.rewards.RewardType

/**
 * RevU's offer wall.
 */
object RevURewardType : RewardType("REVU", RewardType.CATEGORY_OFFERWALL)
