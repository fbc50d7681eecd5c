package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.model.RewardConfig
import io.wondrous.sns.data.model.RewardCustomParams

/**
 *
 * The list of reward configs with their custom params
 */
data class Rewards(

    val rewardConfigList: List<RewardConfig>,
    val rewardCustomParams: RewardCustomParams

)
