package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.config.RewardConfigContainer

/**
 * The bidding settings of a config node: the providers that bid, in the order given.
 */
data class BiddingConfig(private val container: RewardConfigContainer) {

    val biddingProviders: List<BidderConfig> = container.getList("biddingProviders").map { BidderConfig(it) }
}
