/*
 * Kotlin extensions, exposed to Java as BiddingConfigUtils, for finding a bidder's config. A
 * lookup goes from provider config to placement override to bidding to bidder, and a null at any
 * step gives null.
 */
@file:JvmName("BiddingConfigUtils")

package io.wondrous.sns.util

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.BidderConfig
import io.wondrous.sns.data.model.rewards.BiddingConfig

/**
 * Returns the first provider with that exact name, or null if none match.
 */
fun BiddingConfig.bidder(name: String): BidderConfig? =
    biddingProviders.find { it.name == name }

fun RewardProviderConfig?.findBiddingProviderPerPlacement(
    placementName: String, providerName: String
): BidderConfig? =
    this?.getPlacementOverride(placementName)?.bidding?.bidder(providerName)

/**
 * Builds a new BiddingConfig wrapping the container on every access.
 */
val RewardConfigContainer.bidding: BiddingConfig
    get() = BiddingConfig(this)
