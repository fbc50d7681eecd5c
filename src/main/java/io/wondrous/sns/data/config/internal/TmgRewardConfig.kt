/*
 * Adapts a ConfigContainer to RewardConfigContainer by passing each typed read straight to the
 * container with the same key and default. Nested lists are wrapped again, so a provider's
 * placement overrides are read through the same adapter.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.RewardConfigContainer

/**
 * One provider's (or one placement override's) reward config, read from its config node.
 */
class TmgRewardConfig(private val config: ConfigContainer) : RewardConfigContainer {

    override fun getBool(key: String, defaultValue: Boolean): Boolean = config.getBoolean(key, defaultValue)

    /**
     * Each child container becomes its own TmgRewardConfig; an empty list from the container stays
     * empty.
     */
    override fun getList(key: String): List<RewardConfigContainer> = config.getContainers(key).map(::TmgRewardConfig)

    override fun getStringList(key: String): List<String> = config.getStringList(key)

    override fun getInt(key: String, defaultValue: Int): Int = config.getInt(key, defaultValue)

    override fun getString(key: String, defaultValue: String?): String? = config.getString(key, defaultValue)

    /**
     * Placement overrides are simply the container list stored under the key placements.
     */
    override fun getPlacementOverrides(): List<RewardConfigContainer> = getList("placements")
}
