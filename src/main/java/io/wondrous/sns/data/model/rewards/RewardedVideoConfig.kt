package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * The settings of a rewarded video provider, read from its node of the rewards config.
 */
open class RewardedVideoConfig(container: RewardConfigContainer) : RewardProviderConfig(container)
