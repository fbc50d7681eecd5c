package io.wondrous.sns.rewards.revu

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * RevU's settings, read from its node of the rewards config.
 */
data class RevUConfig(private val container: RewardConfigContainer) : RewardProviderConfig(container)
