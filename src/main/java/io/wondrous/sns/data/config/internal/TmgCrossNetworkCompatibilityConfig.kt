/*
 * Answers cross-network questions by checking a network name against string lists read from the
 * config container. Both lists default to empty, but the two checks give an empty list opposite
 * meanings.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.experiment.stringListExperimentOf

class TmgCrossNetworkCompatibilityConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : CrossNetworkCompatibilityConfig {

    companion object {
        val DISPLAY_PROFILE_NETWORKS = stringListExperimentOf(
            "crossNetworkCompatibility.shouldHostAppDisplayProfile",
            emptyList()
        )

        val MINI_PROFILE_CHAT_ACTIONS_NETWORKS = stringListExperimentOf(
            "crossNetworkCompatibility.miniprofileChatActions",
            emptyList()
        )
    }

    /**
     * An empty list turns chat actions off for every network, and the match is exact string
     * equality.
     */
    override fun isMiniProfileChatActionsEnabled(network: String): Boolean {
        return MINI_PROFILE_CHAT_ACTIONS_NETWORKS.getValue(config).contains(network)
    }

    override fun shouldHostAppDisplayProfile(network: String): Boolean {
        val allowedNetworks = DISPLAY_PROFILE_NETWORKS.getValue(config)
        // An empty list lets every network through; with ["a"], "a" gives true and "b" gives
        // false.
        return allowedNetworks.isEmpty() || allowedNetworks.contains(network)
    }
}
