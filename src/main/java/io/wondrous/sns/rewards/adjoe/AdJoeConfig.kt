package io.wondrous.sns.rewards.adjoe

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * AdJoe's settings, read from its node of the rewards config.
 */
data class AdJoeConfig(private val container: RewardConfigContainer) : RewardProviderConfig(container)
