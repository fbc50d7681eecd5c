package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * This has no placements and extends RewardProviderConfig directly, unlike the offers configs.
 */
data class TheoremReachConfig(
    val appKey: String,
    val adUnitId: String
) : RewardProviderConfig(RewardType.THEOREMREACH)
