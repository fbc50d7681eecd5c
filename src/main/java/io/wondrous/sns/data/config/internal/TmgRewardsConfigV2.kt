/*
 * Resolves reward placement and provider settings from sub-containers of a ConfigContainer,
 * wrapping each in TmgRewardPlacementConfig or TmgRewardConfig. Missing placement or provider
 * containers become empty containers, whereas a placement override is null when none matches.
 * Being a data class, two instances are equal when their containers are equal.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.config.RewardPlacementConfigV2
import io.wondrous.sns.data.config.RewardsConfigV2

import java.util.concurrent.TimeUnit

data class TmgRewardsConfigV2(private val config: ConfigContainer) : RewardsConfigV2 {

    override fun getPlacementConfig(placementName: String): RewardPlacementConfigV2 {
        return TmgRewardPlacementConfig(config.getContainer("placements.$placementName") ?: EmptyConfigContainer())
    }

    override fun getProviderConfig(providerName: String): RewardConfigContainer {
        return TmgRewardConfig(config.getContainer("offers.$providerName") ?: EmptyConfigContainer())
    }

    /**
     * Scans the list under "offers.<provider>.placements" and takes the first node whose "name"
     * equals placementName. Later duplicates are ignored, and no match returns null.
     */
    override fun getProviderConfigPlacementOverride(providerName: String, placementName: String): RewardConfigContainer? {
        val placementNodes = config.getContainers("offers.$providerName.placements")
        val placementNode = placementNodes.find {
            it.getString("name", null) == placementName
        }
        return placementNode?.let(::TmgRewardConfig)
    }

    /**
     * The seconds value is clamped to at least 60 before conversion. A configured 30 gives 60000
     * ms, 120 gives 120000 ms, and a missing value uses 60.
     */
    override fun getTimeToLiveMillis(): Long {
        val value = config.getInt("timeToLiveSeconds", 60)
                .coerceAtLeast(60)
        return TimeUnit.SECONDS.toMillis(value.toLong())
    }

    /**
     * A provider counts as present only when its adUnitId string is non-null; no other provider
     * field is checked.
     */
    override fun hasProvider(name: String): Boolean {
        return config.getString("offers.$name.adUnitId") != null
    }

}
