package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * This has no placements and extends RewardProviderConfig directly, unlike the offers configs; its
 * appKey and adUnitId are read from the provider's config node.
 */
data class TheoremReachConfig(
    private val container: RewardConfigContainer
) : RewardProviderConfig(container)
