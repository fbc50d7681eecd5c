package io.wondrous.sns.rewards.tapjoy

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * Tapjoy's settings, read from its node of the rewards config.
 */
data class TapjoyConfig(private val container: RewardConfigContainer) : RewardProviderConfig(container)
