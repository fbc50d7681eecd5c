/*
 * Reads isGiftsEnabled from the economy config; invoke delegates to get, so calling it either way
 * gives the same value.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.config.EconomyConfig

// Stands for the property reference EconomyConfig::isGiftsEnabled.
internal object TopGiftersGiftsEnabled : (EconomyConfig) -> Boolean {
    operator fun get(config: EconomyConfig) = config.isGiftsEnabled

    override fun invoke(config: EconomyConfig): Boolean = get(config)
}
