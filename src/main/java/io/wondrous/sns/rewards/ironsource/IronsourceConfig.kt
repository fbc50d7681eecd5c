package io.wondrous.sns.rewards.ironsource

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * IronSource's settings, read from its node of the rewards config.
 */
data class IronsourceConfig(private val container: RewardConfigContainer) : RewardProviderConfig(container)
