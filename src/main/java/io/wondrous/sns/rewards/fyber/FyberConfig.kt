package io.wondrous.sns.rewards.fyber

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

/**
 * Fyber's settings, read from its node of the rewards config.
 */
data class FyberConfig(private val container: RewardConfigContainer) : RewardProviderConfig(container)

/** The Fyber placement that a placement override names; null when it names none. */
val RewardConfigContainer.fyberPlacementId: String?
    get() = getString("placementId")
