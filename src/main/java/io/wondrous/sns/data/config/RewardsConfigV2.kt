package io.wondrous.sns.data.config

/** The rewards settings: per placement, per provider, and how long they stay valid. */
interface RewardsConfigV2 {

    fun getPlacementConfig(placementName: String): RewardPlacementConfigV2

    fun getProviderConfig(providerName: String): RewardConfigContainer

    /** The provider's settings for one placement, or null when that placement has none. */
    fun getProviderConfigPlacementOverride(providerName: String, placementName: String): RewardConfigContainer?

    fun getTimeToLiveMillis(): Long

    fun hasProvider(name: String): Boolean
}
