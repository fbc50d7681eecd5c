package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.config.RewardConfigContainer

/**
 * One bidding provider's settings, known by its [name].
 */
data class BidderConfig(private val container: RewardConfigContainer) {

    val name: String? = container.getString("name")
}
