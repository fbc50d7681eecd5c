/*
 * Fyber offer credentials and optional placements, typed as a FYBER offers config.
 */
package io.wondrous.sns.data.model.rewards

data class FyberConfig(
    val appKey: String,
    val adUnitId: String,
    override val placements: List<RewardsConfig.Offers.Fyber.Placement>?
): OffersConfig(RewardType.FYBER)
