package io.wondrous.sns.data.model.rewards

/**
 * The settings of an offerwall provider of the given [type], with its [placements].
 */
abstract class OffersConfig(val type: RewardType) {
    abstract val placements: List<OffersPlacement>?
}
